/*
 * Shows or hides a floating ball when it receives a broadcast. The two static helpers build that
 * broadcast with the action, a show flag and, optionally, a serializable menu list. They address
 * it to the app's own package. onReceive stores the context and list in fields, then show branches
 * to build-and-show or dismiss. The ball is kept in a static field and built only on the first
 * show, so a ball built once keeps the context and menu it was first given.
 */
package com.welvobex.kit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;

import com.welvobex.kit.R;
import com.welvobex.kit.ui.assistivetouchfloat.MyFloatBall;

import java.io.Serializable;
import java.util.List;

public class AssistantTouchReceiver extends BroadcastReceiver {

    public static final String ACTION_ASSISTANT_TOUCH = "action_assistant_touch";

    public static final String KEY_ASSISTANT_DATA = "key_assistant_data";
    public static final String KEY_ASSISTANT_SHOW = "key_assistant_show";

    private Context context;

    private List<AssistantTouchData> dataList;

    /**
     * Static, so one ball is shared by every receiver instance and outlives each onReceive call.
     */
    private static MyFloatBall myFloatBall;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Null when the broadcast came from the two-argument helper; the cast is unchecked.
        dataList = (List<AssistantTouchData>) intent.getSerializableExtra(KEY_ASSISTANT_DATA);
        // A missing flag counts as true, so a bare broadcast shows the ball.
        boolean isShow = intent.getBooleanExtra(KEY_ASSISTANT_SHOW, true);
        show(isShow);
    }

    /**
     * 控制悬浮球显示或隐藏
     *
     * @param isShow
     */
    public void show(boolean isShow) {
        if (isShow) {
            showAssistiveTouch();
        } else {
            dismissAssistiveTouch();
        }
    }

    /**
     * 显示悬浮球
     */
    protected void showAssistiveTouch() {
        // The menu list and context are read only here; while the static ball exists, lists sent
        // later are ignored.
        if (myFloatBall == null) {

            MyFloatBall.SingleIcon singleIcon = new MyFloatBall.SingleIcon(R.drawable.ic_assistant_touch_open, 1, 0.3f);

            myFloatBall =
                    new MyFloatBall.Builder(context)
                            .icon(singleIcon)
                            .menuData(dataList)
                            .build();
            myFloatBall.setLayoutGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }

        myFloatBall.show();
    }

    /**
     * 隐藏悬浮球
     */
    protected void dismissAssistiveTouch() {
        if (myFloatBall != null) {
            myFloatBall.dismiss();
        }
    }


    /**
     * 操作广播,显示或隐藏悬浮球
     *
     * @param context
     * @param show
     */
    public static void startBroadcaset(Context context, boolean show) {
        Log.e("------1----", context.getPackageName());

        Intent intent = new Intent();
        intent.setAction(AssistantTouchReceiver.ACTION_ASSISTANT_TOUCH);
        intent.putExtra(AssistantTouchReceiver.KEY_ASSISTANT_SHOW, show);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void startBroadcaset(Context context, boolean show, List<AssistantTouchData> dataList) {
        Log.e("------2----", context.getPackageName());
        Intent intent = new Intent();
        intent.setAction(AssistantTouchReceiver.ACTION_ASSISTANT_TOUCH);
        intent.putExtra(AssistantTouchReceiver.KEY_ASSISTANT_SHOW, show);
        // The cast requires the list's class to be Serializable, for example ArrayList; other list
        // types throw ClassCastException here.
        intent.putExtra(AssistantTouchReceiver.KEY_ASSISTANT_DATA, (Serializable) dataList);
        intent.setPackage(context.getPackageName());

        context.sendBroadcast(intent);
    }

}
