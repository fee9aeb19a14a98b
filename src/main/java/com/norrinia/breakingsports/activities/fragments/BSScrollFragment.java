/*
 * Base for tabs whose content is one scrolling page. It inflates a shared layout holding a
 * NestedScrollView, a SwipeRefreshLayout, and loading and empty overlays. Pull-to-refresh, the
 * empty view's button and the Snackbar Retry action all go to the subclass's refresh(). Subclasses
 * fill the page through getScrollView() and switch overlays with the show/hide methods. Unlike the
 * list variant, most methods here use the views without null checks, so they must be called only
 * after onViewCreated has assigned them.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;

public abstract class BSScrollFragment extends Fragment implements BSTabInterface {
    private SwipeRefreshLayout mSwipeLayout;
    private LinearLayout mLoadingView;
    private LinearLayout mEmptyView;
    private NestedScrollView mScrollView;
    private ProgressBar mProgressBar;
    private TextView mLoadingLabel;
    private TextView mEmptyTitle;
    private Button mEmptyButton;
    private TextView mEmptyLabel;


    public BSScrollFragment() {
        // Required empty public constructor
    }

    /**
     * Runs on pull-to-refresh, on the empty view's button and on the Snackbar Retry action; the
     * subclass supplies the reload.
     */
    protected abstract void refresh();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scroll, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mEmptyView    = (LinearLayout) view.findViewById(R.id.empty_view);
        mScrollView   = (NestedScrollView) view.findViewById(R.id.scroll_view);
        mSwipeLayout  = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Scheme colors for animation
        mSwipeLayout.setColorSchemeResources(
            R.color.app_secondary_color,
            R.color.app_secondary_dark_color,
            R.color.app_secondary_color,
            R.color.app_secondary_dark_color
        );
        mLoadingView = (LinearLayout)view.findViewById(R.id.loading_view);
        mLoadingLabel = (TextView)view.findViewById(R.id.loading_label);
        mEmptyTitle = (TextView)view.findViewById(R.id.empty_title);
        mEmptyLabel = (TextView)view.findViewById(R.id.empty_label);
        mEmptyButton = (Button) view.findViewById(R.id.empty_button);
        mProgressBar = (ProgressBar)view.findViewById(R.id.progress_bar);

        mEmptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // Sets the starting state: the swipe layout visible and both overlays hidden.
        hideLoadingView();
        hideEmptyView();
    }

    public void setRefreshing(boolean refresh) { mSwipeLayout.setRefreshing(refresh); }

    /**
     * Hides the whole swipe layout, and with it the content, while loading, instead of laying the
     * overlay on top; the empty overlay's visibility is not touched.
     */
    public void showLoadingView(String message)
    {
        mLoadingLabel.setText(message);
        mSwipeLayout.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the swipe layout that showLoadingView hid.
     */
    public void hideLoadingView()
    {
        mSwipeLayout.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * The button text is always set and its visibility is never changed here, so the button keeps
     * whatever visibility the layout gave it.
     */
    public void showEmptyView(String title, String message, String buttonTitle)
    {
        mEmptyTitle.setText(title);
        mEmptyLabel.setText(message);
        mEmptyButton.setText(buttonTitle);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView()
    {
        mEmptyView.setVisibility(View.GONE);
    }

    public void showNetworkError(String message) {
        // Each check has a job: getContext() feeds the offline test, getView() anchors the
        // Snackbar, and isAdded() keeps a detached fragment from showing anything.
        if (getContext() != null && getView() != null && this.isAdded()) {
            // When offline, the caller's message is replaced by a fixed offline text.
            if (BreakingSportsApplication.isNetworkOffline(getContext())) {
                message = "Network currently unavailable.\nPlease try again later.";
            }
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh();
                        }
                    })
                    .show();
        }
    }

    /** BSTabInterface Implementation **/
    @Override
    public void onPageSelected() {

    }

    @Override
    public void onPageUnselected() {

    }

    @Override
    public void scrollToTop() {
        // Animates back to the top-left corner of the scroll view; it must run after
        // onViewCreated, since mScrollView is assigned there.
        mScrollView.smoothScrollTo(0, 0);
    }

    /** Getters **/
    public NestedScrollView getScrollView() {
        return mScrollView;
    }

    public SwipeRefreshLayout getSwipeLayout() {
        return mSwipeLayout;
    }

    public LinearLayout getLoadingView() {
        return mLoadingView;
    }

    public LinearLayout getEmptyView() {
        return mEmptyView;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public TextView getLoadingLabel() {
        return mLoadingLabel;
    }

    public TextView getEmptyLabel() {
        return mEmptyLabel;
    }

    public Button getEmptyButton() {
        return mEmptyButton;
    }
}
