/*
 * Checks the config import done at app start and how AppConfig builds server URLs. getServerUrl is
 * expected to join the mode's host, the service id and the given name, each followed by a slash.
 * The host comes from the config bean when the bean's host is non-empty. AppConfig is shared, so
 * AppTest resets the mode after each test.
 */
package com.welvobex.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vellevel.AppTest;
import com.welvobex.kit.bean.ConfigAppBean;
import com.welvobex.kit.config.AppConfig;
import com.welvobex.kit.helper.InitHelp;
import com.welvobex.kit.utils.RealmUtils;
import com.welvobex.kit.utils.UtilsSP;

import io.realm.Realm;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ConfigImportTest extends AppTest {
    private final AppConfig appConfig = AppConfig.getInstance();

    @Test
    public void firstStartImportsTheConfigFileAndLaterStartsRestoreIt() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("appid_trainee", AppConfig.configAppBean.getService_id());
        assertUrlsFromServiceId();
        // The start that Robolectric ran has already cleared the first-login flag and created
        // welvobex.realm.
        assertFalse(UtilsSP.getFristLogin(app));
        assertTrue(new File(app.getFilesDir(), "welvobex.realm").exists());

        AppConfig.configAppBean = null;
        // With the bean cleared, a second init must load the same service id again.
        InitHelp.getInstance(app).init();
        assertEquals("appid_trainee", AppConfig.configAppBean.getService_id());
        assertUrlsFromServiceId();

        Realm realm = RealmUtils.getInstance(app).getReaml();
        RealmUtils.getInstance(app).close();
        // Closing through RealmUtils also closes this instance, so any later use throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> realm.where(ConfigAppBean.class));
    }

    private void assertUrlsFromServiceId() {
        appConfig.setMode(AppConfig.MODE_DEVELOPMENT);
        assertEquals("https://dev.service.example/appid_trainee/chat/", appConfig.getServerUrl("chat"));
        appConfig.setMode(AppConfig.MODE_PRODUCTION);
        assertEquals("https://api.service.example/appid_trainee/chat/", appConfig.getServerUrl("chat"));
        appConfig.setMode(AppConfig.MODE_TEST);
        assertEquals("https://test.service.example/appid_trainee/chat/", appConfig.getServerUrl("chat"));
    }

    @Test
    public void serverUrlTakesTheConfigHostWhenSetAndTheBuiltInOneOtherwise() {
        ConfigAppBean bean = new ConfigAppBean();
        bean.setService_id("7");
        bean.setProduction_host("https://prod.example/");
        // An empty development host counts as unset, so development mode falls back to the
        // built-in host.
        bean.setDevelopment_host("");
        AppConfig.configAppBean = bean;
        appConfig.setMode(AppConfig.MODE_PRODUCTION);
        assertEquals("https://prod.example/7/map/", appConfig.getServerUrl("map"));
        appConfig.setMode(AppConfig.MODE_DEVELOPMENT);
        assertEquals("https://dev.service.example/7/map/", appConfig.getServerUrl("map"));

        AppConfig.configAppBean = null;
        appConfig.setMode(AppConfig.MODE_TEST);
        // With no bean, test mode still gives the built-in development host, together with the id
        // 7 that was set earlier in this test.
        assertEquals("https://dev.service.example/7/map/", appConfig.getServerUrl("map"));
    }
}
