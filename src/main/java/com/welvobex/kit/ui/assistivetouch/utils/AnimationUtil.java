/*
 * Fades a view's alpha between 0.3 and 1 over one second and leaves it at the final value.
 */
package com.welvobex.kit.ui.assistivetouch.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/** 窗体动画
 */
public class AnimationUtil {

    private AnimationUtil(){}

    /**
     * With startOrNot true, the view fades from 0.3 to fully opaque; with false, it fades from
     * opaque down to 0.3.
     */
    public static void alphaAnimation(View view, boolean startOrNot) {
        AlphaAnimation alphaAnimation;
        if (startOrNot) {
            alphaAnimation = new AlphaAnimation(0.3f, 1.f);
        } else {
            alphaAnimation = new AlphaAnimation(1f, 0.3f);
        }
        alphaAnimation.setDuration(1000);// 设置动画持续时间
        alphaAnimation.setFillAfter(true);// true表示保持动画结束时的状态
        view.startAnimation(alphaAnimation);
    }
}
