/*
 * Turns two gestures into listener calls. onTouchEvent keeps the y of each press and, on release,
 * asks for a refresh when the finger moved down by more than the touch slop while the list is at
 * its top. Every event still reaches ListView, so normal scrolling is unaffected. onScroll, driven
 * by the view's own scroll listener, asks for more data each time the last row comes into view.
 */
package com.welvobex.kit.ui.PullRefreshListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its OnPullRefreshListener to refresh when pulled down at its top, and its
 * OnLoadMoreListener for more when its last item comes into view.
 */
public class PullRefreshView extends ListView implements AbsListView.OnScrollListener {

    private OnPullRefreshListener onPullRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private float downY;
    /**
     * Whether the last row was visible at the previous onScroll, so load-more fires once when the
     * row appears, not on every later scroll callback.
     */
    private boolean lastItemVisible;

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This self-registration is what drives load-more; another setOnScrollListener call
        // replaces it, and then onLoadMore is no longer called.
        setOnScrollListener(this);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener onPullRefreshListener) {
        this.onPullRefreshListener = onPullRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && onPullRefreshListener != null
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() && isAtTop()) {
            // Reached, for example, with a slop of 24 px when the press was at y 100 and the
            // release at y 130, a 30 px pull; an upward drag gives a negative distance.
            onPullRefreshListener.onPullDownRefresh(this);
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        // At the top means row 0 is shown and its top is not above the top padding; an empty list
        // with no child views also counts.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With rows 15 to 19 shown out of 20, 15 + 5 >= 20, so the last row is visible; a list
        // with no items never counts.
        boolean visible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (visible && !lastItemVisible && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
        lastItemVisible = visible;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
