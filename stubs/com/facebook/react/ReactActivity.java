/*
 * Stand-in for React Native's ReactActivity (React Native's engine cannot run here). It runs no
 * JavaScript: on create it builds the native modules of the packages from getPackages() and keeps
 * them by name, as the bridge does, so that getNativeModule(name) reaches them.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactActivity extends Activity {
    private final Map<String, NativeModule> nativeModules = new HashMap<>();

    protected abstract String getMainComponentName();

    protected List<ReactPackage> getPackages() {
        return new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactApplicationContext reactContext = new ReactApplicationContext(getApplicationContext());
        for (ReactPackage reactPackage : getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                nativeModules.put(module.getName(), module);
            }
        }
    }

    public NativeModule getNativeModule(String name) {
        return nativeModules.get(name);
    }
}
