/*
 * Keeps a process-wide list of weak references to activities so they can be finished together, or
 * the app exited or restarted. Activities register and unregister through addActivity and
 * removeActivity. exitApp, removeAllActivity and restartApp walk the list and finish each activity
 * that is still reachable. The weak references do not keep collected activities in memory, but
 * their empty entries stay in the list.
 */
package com.welvobex.kit.manager;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManager {
    private List<WeakReference<Activity>> activities = new ArrayList<>();
    private static ActivityManager activityManager;

    private ActivityManager() {

    }

    public static ActivityManager getInstance() {
        if (activityManager == null) {
            synchronized (ActivityManager.class) {
                if (activityManager == null) {
                    activityManager = new ActivityManager();
                }
            }
        }
        return activityManager;
    }

    /**
     * 添加Activity
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        if (!activities.contains(weakActivity)) {
            activities.add(weakActivity);//把当前Activity添加到集合中
        }
    }

    /**
     * 移除Activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();// 获取集合的迭代器
        while (iterator.hasNext()) {
            WeakReference<Activity> weakRef = iterator.next();// 一般由while循环和iterator.hasNext()结合使用
            // Compares by identity and removes every match. Passing null removes the entries whose
            // activity has been collected.
            if (weakRef.get() == activity) {
                iterator.remove();// 安全的删除
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void exitApp() {
        if (!activities.isEmpty()) {
            for (WeakReference<Activity> weakActivity : activities) {
                Activity activity = weakActivity.get();
                if (activity != null) {
                    activity.finish();
                }
            }
            // The process is killed only when the list was non-empty, so with no registered
            // activity this method does nothing.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public void removeAllActivity() {
        if (!activities.isEmpty()) {
            for (WeakReference<Activity> weakActivity : activities) {
                Activity activity = weakActivity.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }


    /**
     * Counts list entries, including ones whose activity has already been collected.
     */
    public int getActivityCount() {
        return activities == null ? 0 : activities.size();
    }

    public void restartApp(Activity activity) {
        removeAllActivity();
        Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        // Ends the current process right after asking to start the launch activity.
        Runtime.getRuntime().exit(0);
    }
}
