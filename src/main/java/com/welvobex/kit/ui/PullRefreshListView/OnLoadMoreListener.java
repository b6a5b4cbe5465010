/*
 * A single-method callback that receives the PullRefreshView for a load-more action.
 */
package com.welvobex.kit.ui.PullRefreshListView;

public interface OnLoadMoreListener {

    /**
     * 加载更多
     */
    void onLoadMore(PullRefreshView view);
}
