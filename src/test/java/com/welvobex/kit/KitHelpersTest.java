/*
 * Checks the kit's helpers against the Robolectric application. The areas covered are the user
 * manager's login state and login screen, the staged typed preference cache, and the file
 * manager's folders with and without external storage. Date formatting, parsing and relative-time
 * labels, package lookups and the log tag prefix are checked too. Each test builds its own inputs
 * and reads results back through the same helper or through Robolectric shadows.
 */
package com.welvobex.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;

import com.vellevel.AppTest;
import com.welvobex.kit.cache.CacheBuilder;
import com.welvobex.kit.manager.SdFileManager;
import com.welvobex.kit.manager.UserManager;
import com.welvobex.kit.utils.UtilLog;
import com.welvobex.kit.utils.UtilsDate;
import com.welvobex.kit.utils.UtilsPkg;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

public class KitHelpersTest extends AppTest {
    /**
     * Robolectric gives each test a fresh Application, and every helper below takes it as its
     * Context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void userManagerKeepsTheUserAndOpensTheLoginScreen() {
        // Login state follows the saved access token: it reads false before any UserInfo is saved
        // and true once one carrying a token is saved.
        UserManager manager = UserManager.getInstace(app);
        assertFalse(manager.isLogin());
        UserManager.UserInfo info = new UserManager.UserInfo();
        info.setAccess_token("token");
        manager.saveUserInfo(info);
        assertTrue(manager.isLogin());
        assertEquals("token", manager.getUserInfo().getAccess_token());

        // A created Activity is needed so its shadow can record the intent that toLogin starts for
        // a result.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        manager.toLogin(activity, 7);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // The login screen is matched by package and class name, and request code 7 must come back
        // unchanged so a caller's result handling can tell it apart.
        assertEquals(new ComponentName("com.vellevel", "com.welvobex.common.module.LoginActivity"), login.intent.getComponent());
        assertEquals(7, login.requestCode);
    }

    @Test
    public void cacheBuilderWritesTypedValuesRemovesAndClears() {
        // Appended values are only staged: the getters see none of them until toCache writes the
        // batch, which is why the string reads null first.
        CacheBuilder cache = CacheBuilder.init(app, "test").cacheAppend("s", "v").cacheAppend("i", 3)
                .cacheAppend("b", true).cacheAppend("f", 1.5f).cacheAppend("l", 9L);
        assertNull(cache.getString("s"));
        assertTrue(cache.toCache());
        assertEquals("v", cache.getString("s"));
        assertEquals(3, cache.getInt("i"));
        assertTrue(cache.getBoolean("b"));
        assertEquals(1.5f, cache.getFloat("f"), 0);
        assertEquals(9L, cache.getLong("l"));
        // toRemove drops one key and leaves the others, so the int still reads 3.
        cache.toRemove("s");
        assertNull(cache.getString("s"));
        assertEquals(3, cache.getInt("i"));
        cache.toClear();
        // After toClear a missing int reads as 0, the getter's fallback.
        assertEquals(0, cache.getInt("i"));
        // An empty cache name is rejected at init with NullPointerException.
        assertThrows(NullPointerException.class, () -> CacheBuilder.init(app, ""));
    }

    @Test
    public void sdFileManagerMakesItsFoldersAndClearsThem() throws Exception {
        // With storage reported mounted, the root is expected to end in welvobex and the audio
        // folder to exist already after getInstance.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SdFileManager manager = SdFileManager.getInstance();
        assertTrue(new File(manager.getRootPath()).getPath().endsWith("welvobex"));
        assertTrue(new File(manager.getAudioPath()).isDirectory());
        File picture = new File(manager.getPicPath(), "a.png");
        assertTrue(picture.createNewFile());
        // clearCache is expected to delete the files inside the folders but keep the picture
        // folder itself.
        assertTrue(manager.clearCache());
        assertFalse(picture.exists());
        assertTrue(new File(manager.getPicPath()).isDirectory());
    }

    @Test
    public void sdFileManagerWithoutExternalStorageUsesTheAppsCacheFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        String tmpdir = System.getProperty("java.io.tmpdir");
        // Android gives each app its cache folder as java.io.tmpdir.
        System.setProperty("java.io.tmpdir", app.getCacheDir().getPath());
        try {
            // With storage unmounted, the audio folder is expected under java.io.tmpdir, which
            // here points at the app's cache folder.
            assertTrue(new File(SdFileManager.getInstance().getAudioPath()).isDirectory());
        } finally {
            // The old value is restored in finally, so later tests see the usual temp folder even
            // if the check fails.
            System.setProperty("java.io.tmpdir", tmpdir);
        }
    }

    @Test
    public void utilsDateFormatsParsesAndTellsHowLongAgo() {
        // A leap day round-trips only if parsing and formatting keep every field of the pattern.
        String text = "2024-02-29 10:20:30";
        Date date = UtilsDate.stringToDate(text, UtilsDate.FORMAT_YY_MM_DD_HH_MM_SS);
        assertEquals(text, UtilsDate.dateToString(date.getTime(), UtilsDate.FORMAT_YY_MM_DD_HH_MM_SS));
        long now = System.currentTimeMillis();
        // Unparseable text yields the current time rather than null or an exception, checked to
        // within 5000 ms of now.
        assertTrue(Math.abs(UtilsDate.stringToDate("bad", "yyyy").getTime() - now) < 5000);

        // Months are 1-based: 2 is February, with 29 days in leap year 2024. Month 0 gives 0.
        assertEquals(29, UtilsDate.getMonthLastDay(2024, 2));
        assertEquals(31, UtilsDate.getMonthLastDay(2023, 12));
        assertEquals(0, UtilsDate.getMonthLastDay(2023, 0));

        // One day is 24 × 60 × 60 × 1000 = 86400000 ms.
        long day = 86400000L;
        String[] expected = {"1分钟前", "昨天", "前天", "5天前", "一个月前"};
        // Each age here pairs with the label at the same index: 0 ms, one, two, five and twenty
        // days back.
        long[] ago = {0, day, 2 * day, 5 * day, 20 * day};
        for (int i = 0; i < ago.length; i++) {
            assertEquals(expected[i], UtilsDate.getRencentTime(UtilsDate.dateToString(now - ago[i], UtilsDate.FORMAT_YY_MM_DD_HH_MM_SS)));
        }
        // A time three days ahead gets no relative label and falls back to the plain yyyy-MM-dd
        // date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(now + 3 * day)),
                UtilsDate.getRencentTime(UtilsDate.dateToString(now + 3 * day, UtilsDate.FORMAT_YY_MM_DD_HH_MM_SS)));
    }

    @Test
    public void utilsPkgReadsThisPackageAndFindsInstalledOnes() {
        // Robolectric takes the package name and version from the test manifest. This app
        // therefore counts as installed, while an unknown or empty name does not.
        assertEquals("com.vellevel", UtilsPkg.getPackageName(app));
        assertEquals("1.0", UtilsPkg.getVersionName(app));
        assertTrue(UtilsPkg.checkApkExist(app, "com.vellevel"));
        assertFalse(UtilsPkg.checkApkExist(app, "com.absent.app"));
        assertFalse(UtilsPkg.checkApkExist(app, ""));
    }

    @Test
    public void utilLogPrefixesItsTag() {
        // The message is logged under the tag with gtedx--- in front, so ShadowLog finds it only
        // under the prefixed tag.
        UtilLog.i("Main", "hello");
        assertEquals("hello", ShadowLog.getLogsForTag("gtedx---Main").get(0).msg);
    }
}
