/*
 * Tests BaseAssitiveActivity's float ball and ActivityManager's tracking. The nested
 * AssistiveActivity makes initAssistiveTouch callable from the tests. windows() counts overlay
 * views only after the main looper has drained, so a ball added by posted work is still counted.
 */
package com.welvobex.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.vellevel.AppTest;
import com.welvobex.kit.base.BaseAssitiveActivity;
import com.welvobex.kit.manager.ActivityManager;
import com.welvobex.kit.receiver.AssistantTouchData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemProperties;

public class BaseActivitiesTest extends AppTest {
    /**
     * Public and static with a default constructor, so that Robolectric can create it.
     */
    public static class AssistiveActivity extends BaseAssitiveActivity {
        void show(List<AssistantTouchData> dataList) {
            initAssistiveTouch(dataList);
        }
    }

    @Test
    public void assistiveActivityShowsTheBallOnAPlainRom() {
        Robolectric.buildActivity(AssistiveActivity.class).create().get().show(new ArrayList<AssistantTouchData>());
        assertEquals(1, windows().size());
    }

    @Test
    public void onMiuiWithoutOverlayPermissionItAsksFirstAndShowsTheBallOnReturn() {
        // Setting this property is what makes UtilsSystem report SYS_MIUI; the overlay permission
        // is then denied.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        ShadowSettings.setCanDrawOverlays(false);
        AssistiveActivity activity = Robolectric.buildActivity(AssistiveActivity.class).create().get();
        activity.show(new ArrayList<AssistantTouchData>());
        assertTrue(windows().isEmpty());
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Even a cancelled result makes the activity show the ball, as the next assertion
        // requires.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(1, windows().size());
    }

    @Test
    public void activityManagerTracksBaseActivitiesAndFinishesThemAll() {
        ActivityController<AssistiveActivity> first = Robolectric.buildActivity(AssistiveActivity.class).create();
        ActivityController<AssistiveActivity> second = Robolectric.buildActivity(AssistiveActivity.class).create();
        ActivityManager manager = ActivityManager.getInstance();
        assertEquals(2, manager.getActivityCount());
        // removeAllActivity finishes every tracked activity, but each one stays counted until its
        // destruction removes it, as the count of 1 after one destroy shows.
        manager.removeAllActivity();
        assertTrue(first.get().isFinishing());
        assertTrue(second.get().isFinishing());
        first.destroy();
        assertEquals(1, manager.getActivityCount());
    }
}
