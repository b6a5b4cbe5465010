/*
 * Lets React Native JavaScript read and change the app language through LanguageSettingUtil,
 * reporting each result through a callback.
 */
package com.vellevel.module;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.welvobex.kit.utils.LanguageSettingUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class MultilLanguageModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext reactContext;


    public MultilLanguageModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "MultilanguageAndroid";
    }

    @Override
    @Nullable
    public Map<String, Object> getConstants() {
        // No constants are exported, so JavaScript works only through the two methods below.
        return new HashMap<>();
    }

    @ReactMethod
    public void getCurrentLanguage(Callback languageCallback) {
        String language =LanguageSettingUtil.getInstance(reactContext).getLanguage();
        languageCallback.invoke(language);
    }

    @ReactMethod
    public void changeLanguage(String language, Callback languageCallback) {
        boolean isChange = false;
        String oldLanguage =LanguageSettingUtil.getInstance(reactContext).getLanguage();
        // Saving and refreshing happen when no language is stored yet or when the requested one
        // differs. For example, stored en with requested fr gives true, while stored en with
        // requested en skips both calls and gives false.
        if (oldLanguage.isEmpty() || !oldLanguage.equals(language)) {
            LanguageSettingUtil.getInstance(reactContext).saveLanguage(language);
            LanguageSettingUtil.getInstance(reactContext).refreshLanguage();
            isChange = true;
        }
        // The callback fires exactly once on either path, reporting whether the language was
        // switched.
        languageCallback.invoke(isChange);
    }
}
