/*
 * Single-method callback that receives one boolean, isShow.
 */
package com.welvobex.kit.listener;

public interface OnViewVisiblelListener {
    void onViewVisiable(boolean isShow);
}
