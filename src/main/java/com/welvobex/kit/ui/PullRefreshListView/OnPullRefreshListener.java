/*
 * A single-method callback that receives the PullRefreshView for a pull-down refresh.
 */
package com.welvobex.kit.ui.PullRefreshListView;

public interface OnPullRefreshListener {

    /**
     * 下拉刷新
     */
    void onPullDownRefresh(PullRefreshView view);
}
