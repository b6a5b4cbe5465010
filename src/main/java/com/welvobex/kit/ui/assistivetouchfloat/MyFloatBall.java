/*
 * Shows the ball, an ImageView with the builder's icon, in a system overlay window. Builder
 * gathers the context, icon and menu cells, and the constructor creates the view and gets the
 * WindowManager. show and dismiss add and remove that one view; isShowing stops a second add or a
 * removal of a view that is not there. Each tap opens a new AssistiveCenter with this object as
 * its visibility listener.
 */
package com.welvobex.kit.ui.assistivetouchfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welvobex.kit.listener.OnViewVisiblelListener;
import com.welvobex.kit.receiver.AssistantTouchData;
import com.welvobex.kit.ui.assistivetouch.view.AssistiveCenter;

import java.util.List;

/**
 * The float ball: its icon in an overlay window. A tap opens the AssistiveCenter menu; the ball
 * leaves the screen while the menu is open and comes back when it closes.
 */
public class MyFloatBall implements View.OnClickListener, OnViewVisiblelListener {

    private Context context;
    private WindowManager windowManager;
    private ImageView ballView;
    private List<AssistantTouchData> menuData;
    private int gravity = Gravity.CENTER;
    private boolean isShowing;

    private MyFloatBall(Builder builder) {
        context = builder.context;
        menuData = builder.menuData;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ballView = new ImageView(context);
        // build() needs icon(...) to have been called, since this line reads builder.icon.
        ballView.setImageResource(builder.icon.drawable);
        ballView.setOnClickListener(this);
    }

    /**
     * Gravity is read only when show builds the window, so a change takes effect at the next show
     * after a dismiss.
     */
    public void setLayoutGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Puts the ball on screen; does nothing while it is already there.
     */
    public void show() {
        if (isShowing) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = gravity;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable, so key input stays with the window behind, and touches outside the ball
        // pass through to it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY for overlays; older releases get
        // TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        windowManager.addView(ballView, params);
        isShowing = true;
    }

    public void dismiss() {
        if (isShowing) {
            windowManager.removeView(ballView);
            isShowing = false;
        }
    }

    @Override
    public void onClick(View v) {
        // A new menu is built on every tap from this ball's menu data, and its show and hide
        // callbacks come back through onViewVisiable.
        new AssistiveCenter(context, this, menuData).showAssistiveCenter();
    }

    @Override
    public void onViewVisiable(boolean isShow) {
        // true means the menu is now on screen, so the ball is removed; false means it has closed,
        // so the ball is added again, with show's isShowing guard.
        if (isShow) {
            dismiss();
        } else {
            show();
        }
    }

    public static class SingleIcon {
        private int drawable;

        /**
         * Only the drawable is used: the ball is shown at its own size, without fading.
         */
        public SingleIcon(int drawable, float alpha, float fadeAlpha) {
            this.drawable = drawable;
        }
    }

    public static class Builder {
        private Context context;
        private SingleIcon icon;
        private List<AssistantTouchData> menuData;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder icon(SingleIcon icon) {
            this.icon = icon;
            return this;
        }

        public Builder menuData(List<AssistantTouchData> menuData) {
            this.menuData = menuData;
            return this;
        }

        /**
         * Creates the ball without showing it; it appears only after show().
         */
        public MyFloatBall build() {
            return new MyFloatBall(this);
        }
    }
}
