/*
 * A WebView subclass with only the context constructor and no added behavior.
 */
package com.welvobex.kit.ui.WebView;

import android.content.Context;
import android.webkit.WebView;

/** 自定义WebView
 */
public class GtedxWebView extends WebView{


    public GtedxWebView(Context context) {
        super(context);
    }

}
