/*
 * Starts the app under Robolectric and checks three things: the application class is
 * MainApplication, MainActivity reports VelleVel as its component name, and both native modules
 * can be found by name with the expected types.
 */
package com.vellevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vellevel.module.AssitantTouchModule;
import com.vellevel.module.MultilLanguageModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTest {
    @Test
    public void appStartsAndRegistersItsModules() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("VelleVel", activity.getMainComponentName());
        assertTrue(activity.getNativeModule("AssitantTouchAndroid") instanceof AssitantTouchModule);
        assertTrue(activity.getNativeModule("MultilanguageAndroid") instanceof MultilLanguageModule);
    }
}
