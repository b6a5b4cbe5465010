/*
 * Static helpers that work from the display metrics of the given context.
 */
package com.welvobex.kit.utils;

import android.content.Context;

public class UtilWin {

    private UtilWin() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // The added 0.5 rounds positive results: 10 dp at density 2.75 gives 27.5, plus 0.5 is
        // 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
