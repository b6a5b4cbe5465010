/*
 * Starts Realm before InitHelp, whose init the tests show storing the imported config in a Realm
 * file.
 */
package com.vellevel;

import android.app.Application;

import com.welvobex.kit.helper.InitHelp;

import io.realm.Realm;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        InitHelp.getInstance(this).init();
    }
}
