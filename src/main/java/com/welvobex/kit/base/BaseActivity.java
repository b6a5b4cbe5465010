package com.welvobex.kit.base;

import android.app.Activity;
import android.os.Bundle;

import com.welvobex.kit.manager.ActivityManager;

/**
 * Base of the kit's activities: each one is tracked by ActivityManager while it lives.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
