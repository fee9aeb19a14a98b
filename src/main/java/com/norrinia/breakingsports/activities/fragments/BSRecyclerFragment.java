/*
 * Base for list-style tabs. It inflates a shared layout and sets up a RecyclerView with a vertical
 * LinearLayoutManager and drawable dividers. Every retry path goes to the subclass's refresh():
 * pull-to-refresh, tapping the empty overlay or its button, and the Snackbar Retry action.
 * Subclasses attach their adapter through the getters and switch the loading and empty overlays
 * with the show/hide methods; both overlays start hidden once the view is built. The view fields
 * stay null until onViewCreated runs, so the overlay methods and scrollToTop check for null first,
 * while setRefreshing does not.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.viewcomponents.DividerItemDecoration;

public abstract class BSRecyclerFragment extends Fragment implements BSTabInterface {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    private LinearLayout mLoadingView;
    private LinearLayout mEmptyView;
    private ProgressBar mProgressBar;
    private TextView mLoadingLabel;
    private Button mEmptyButton;
    private TextView mEmptyLabel;
    private TextView mEmptyTitle;
    private RecyclerView.ItemDecoration mDecoration;
    private LinearLayoutManager mLayoutManager;


    public BSRecyclerFragment() {
        // Required empty public constructor
    }

    /**
     * Runs on pull-to-refresh, on a tap of the empty overlay or its button, and on the Snackbar
     * Retry action; the subclass supplies the actual reload.
     */
    protected abstract void refresh();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mEmptyView            = (LinearLayout) view.findViewById(R.id.empty_view);
        // Tapping anywhere on the empty overlay retries, not only its button.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        mDecoration     = new DividerItemDecoration(view.getContext(), R.drawable.separator);
        mRecyclerView   = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Lets the RecyclerView skip a full relayout when adapter contents change, on the rule
        // that item changes never alter the list's own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(mDecoration);
        mLayoutManager  = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeLayout    = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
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
        // Both overlays start hidden, so the list shows until a subclass calls a show method.
        hideLoadingView();
        hideEmptyView();
    }

    /**
     * Turns the pull-to-refresh spinner on or off; unlike the overlay methods it has no null
     * check, so it must run after onViewCreated.
     */
    public void setRefreshing(boolean refresh) { mSwipeLayout.setRefreshing(refresh); }

    /**
     * Showing the loading overlay also hides the empty overlay, so the two never show together;
     * the list behind them is left as it is. Before onViewCreated the call does nothing.
     */
    public void showLoadingView(String message)
    {
        if (mLoadingView != null) {
            mLoadingLabel.setText(message);
            mLoadingView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public void hideLoadingView()
    {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void showEmptyView(String title, String message, String buttonTitle)
    {
        if (mEmptyView != null) {
            mEmptyTitle.setText(title);
            mEmptyLabel.setText(message);
            // An empty buttonTitle hides the button. For example, showEmptyView("No results", "Try
            // later", "") shows only the title and message, while a non-empty title sets the
            // button text and shows it.
            if( ! buttonTitle.isEmpty()) {
                mEmptyButton.setText(buttonTitle);
                mEmptyButton.setVisibility(View.VISIBLE);
            } else {
                mEmptyButton.setVisibility(View.GONE);
            }
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmptyView()
    {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public void showNetworkError(String message) {
        // When the device is offline, the caller's message is replaced by a fixed offline text, so
        // the user sees the likely cause instead.
        if (getActivity() != null && BreakingSportsApplication.isNetworkOffline(getActivity())) {
            message = "Network currently unavailable.\nPlease try again later.";
        }
        // Without a view there is nothing to anchor the Snackbar to, so the error is dropped
        // silently.
        if (getView() != null) {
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
        if (mRecyclerView != null) {
            // Jumps to the first item without animation, unlike the scroll variant's smooth
            // scroll; before the view exists it does nothing.
            mRecyclerView.scrollToPosition(0);
        }
    }

    /** Getters **/
    public RecyclerView getRecyclerView() {
        // Null until onViewCreated has run, like every getter below.
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeLayout() {
        return mSwipeLayout;
    }

    public LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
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

    public Button getEmptyButton() {
        return mEmptyButton;
    }

    public TextView getEmptyLabel() {
        return mEmptyLabel;
    }

    public RecyclerView.ItemDecoration getDecoration() {
        return mDecoration;
    }
}
