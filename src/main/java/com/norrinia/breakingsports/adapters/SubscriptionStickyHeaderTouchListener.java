/*
 * Touch listener for sticky headers that adds no behavior of its own: the constructor and
 * onInterceptTouchEvent pass straight through to the library's StickyRecyclerHeadersTouchListener.
 */
package com.norrinia.breakingsports.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

public class SubscriptionStickyHeaderTouchListener extends StickyRecyclerHeadersTouchListener {

    public SubscriptionStickyHeaderTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decor) {
        super(recyclerView, decor);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        return super.onInterceptTouchEvent(view, e);
    }

}
