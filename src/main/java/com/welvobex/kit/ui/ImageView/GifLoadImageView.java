/*
 * An ImageView subclass that adds no behavior; its three constructors chain down to the
 * three-argument super constructor, passing null attributes and default style 0 when they are
 * omitted.
 */
package com.welvobex.kit.ui.ImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifLoadImageView extends ImageView {
    public GifLoadImageView(Context context) {
        this(context, null);
    }

    public GifLoadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifLoadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
