package com.welvobex.kit.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.welvobex.kit.cache.CacheBuilder;

import java.util.Locale;

/**
 * The app language chosen by the user, such as a code of LanguageArray.language_short.
 */
public class LanguageSettingUtil {
    private static final String CACHE_LANGUAGE = "language_setting";
    private static final String KEY_LANGUAGE = "language";
    private static LanguageSettingUtil instance;
    private Context context;

    private LanguageSettingUtil(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept for the process.
     */
    public static LanguageSettingUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageSettingUtil(context);
        }
        return instance;
    }

    /**
     * The saved language code, or "" when none was saved.
     */
    public String getLanguage() {
        String language = CacheBuilder.init(context, CACHE_LANGUAGE).getString(KEY_LANGUAGE);
        return language == null ? "" : language;
    }

    public void saveLanguage(String language) {
        CacheBuilder.init(context, CACHE_LANGUAGE).cacheAppend(KEY_LANGUAGE, language).toCache();
    }

    /**
     * Applies the saved language to the default Locale and to the app's resources.
     */
    public void refreshLanguage() {
        Locale locale = new Locale(getLanguage());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
