/*
 * Single-method callback that receives a view, an int position and an object.
 */
package com.welvobex.kit.listener;

import android.view.View;

public interface OnObjectClickListener {
    void onObjectClick(View view, int position, Object object);
}
