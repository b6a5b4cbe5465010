/*
 * A TextView subclass with only the context constructor and no added behavior.
 */
package com.welvobex.kit.ui.TextView;

import android.content.Context;
import android.widget.TextView;

/** 自定义TextView
 */
public class GtedxTextView extends TextView {

    public GtedxTextView(Context context) {
        super(context);
    }

}
