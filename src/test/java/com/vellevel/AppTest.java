package com.vellevel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.welvobex.kit.config.AppConfig;
import com.welvobex.kit.helper.InitHelp;
import com.welvobex.kit.manager.ActivityManager;
import com.welvobex.kit.manager.SdFileManager;
import com.welvobex.kit.manager.UserManager;
import com.welvobex.kit.receiver.AssistantTouchReceiver;
import com.welvobex.kit.utils.LanguageSettingUtil;
import com.welvobex.kit.utils.RealmUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Robolectric starts a new MainApplication for each test in one JVM; the kit's singletons keep the
 * Context of the first, so they are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @After
    public void clearSingletons() throws Exception {
        Object[][] fields = {{InitHelp.class, "ourInstance"}, {RealmUtils.class, "instance"},
                {UserManager.class, "userManager"}, {LanguageSettingUtil.class, "instance"},
                {AssistantTouchReceiver.class, "myFloatBall"}, {ActivityManager.class, "activityManager"},
                {SdFileManager.class, "instance"}};
        for (Object[] field : fields) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        AppConfig.configAppBean = null;
        AppConfig.getInstance().setMode(AppConfig.MODE_DEVELOPMENT);
    }

    /**
     * The views on screen in windows of their own, such as the float ball, once the main looper
     * is idle.
     */
    protected static List<View> windows() {
        shadowOf(Looper.getMainLooper()).idle();
        Context app = RuntimeEnvironment.getApplication();
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }
}
