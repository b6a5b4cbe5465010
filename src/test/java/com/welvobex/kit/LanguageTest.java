/*
 * Checks the language bridge module reached through MainActivity. It reads the current language,
 * switches to zh, and repeats the switch. It then checks that InitHelp.init reapplies the saved
 * choice after the configuration is set back to English.
 */
package com.welvobex.kit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Configuration;

import com.facebook.react.bridge.Callback;
import com.vellevel.AppTest;
import com.vellevel.MainActivity;
import com.vellevel.module.MultilLanguageModule;
import com.welvobex.kit.helper.InitHelp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LanguageTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String appLanguage() {
        return app.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void moduleReadsAndChangesTheLanguageAndTheNextStartRestoresIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // The module is found by the name it reports, as JavaScript would reach it.
        MultilLanguageModule module = (MultilLanguageModule) activity.getNativeModule("MultilanguageAndroid");
        List<Object> answers = new ArrayList<>();
        Callback callback = args -> answers.add(args[0]);
        module.getCurrentLanguage(callback);
        module.changeLanguage("zh", callback);
        module.getCurrentLanguage(callback);
        assertEquals("zh", appLanguage());
        module.changeLanguage("zh", callback);
        // Answers in call order: no language chosen reads as empty, the first change reports true,
        // the current language is zh, and repeating the same change reports false.
        assertEquals(Arrays.asList("", true, "zh", false), answers);

        Configuration configuration = app.getResources().getConfiguration();
        configuration.setLocale(Locale.ENGLISH);
        app.getResources().updateConfiguration(configuration, null);
        assertEquals("en", appLanguage());
        InitHelp.getInstance(app).init();
        assertEquals("zh", appLanguage());
    }
}
