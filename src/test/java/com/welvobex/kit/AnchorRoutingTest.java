/*
 * Checks how AnchorServiceActivity routes anchor links. Each case builds a browsable view intent,
 * runs the activity through setup, requires that it finishes and then inspects the activity it
 * started, if any. The cases cover a React Native tool, a native tool stored in Realm, a tool in
 * another app, and anchors that lead nowhere.
 */
package com.welvobex.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.vellevel.AppTest;
import com.vellevel.MainActivity;
import com.welvobex.kit.activity.AnchorServiceActivity;
import com.welvobex.kit.bean.ConfigToolBean;
import com.welvobex.kit.utils.RealmUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AnchorRoutingTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null when the activity finished without starting anything.
     */
    private Intent route(Intent anchor) {
        AnchorServiceActivity activity = Robolectric.buildActivity(AnchorServiceActivity.class, anchor).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * ACTION_VIEW with CATEGORY_BROWSABLE, which is how a link opened from a web page arrives.
     */
    private static Intent view(String anchor) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(anchor)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /**
     * Asks the package manager which activity the manifest sends this intent to, so the routes are
     * also checked against the intent filters.
     */
    private String resolve(Intent intent) {
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void reactNativeToolOpensTheAppsDeepLink() {
        Intent anchor = view("hta://appid_trainee/0/0/appid_trainee/c8469aade0f41e135efed8e/c8469aade0f41e135efed8e_calendar?a=1");
        assertEquals(AnchorServiceActivity.class.getName(), resolve(anchor));
        // The next intent keeps the path and query, adds _RN to the host and puts
        // component=Calendar first in the query; MainActivity is the activity that opens it.
        Intent next = route(anchor);
        assertEquals(Uri.parse("hta://appid_trainee_RN/0/0/appid_trainee/c8469aade0f41e135efed8e/c8469aade0f41e135efed8e_calendar?component=Calendar&a=1"), next.getData());
        assertEquals(MainActivity.class.getName(), resolve(next));
    }

    @Test
    public void nativeToolStartsItsComponentWithTheParameters() {
        // Stores a tool of type Android whose package_name is a class-name prefix; the expected
        // component joins it with the view's act_name, inside the app's own package.
        RealmUtils.getInstance(app).getReaml().executeTransaction(realm -> realm.createObjectFromJson(ConfigToolBean.class,
                "{\"id\":\"t1\",\"name\":\"Notes\",\"type\":\"Android\",\"package_name\":\"com.vellevel.notes.\",\"view\":[{\"id\":\"t1_list\",\"act_name\":\"ListActivity\"}]}"));
        Bundle params = new Bundle();
        params.putString("p", "v");
        Intent next = route(view("hta://appid_trainee/0/0/appid_trainee/t1/t1_list?a=1").putExtra("params", params));
        assertEquals(new ComponentName("com.vellevel", "com.vellevel.notes.ListActivity"), next.getComponent());
        // Query parameters become string extras, the params Bundle is passed on, and both
        // spellings of the app id extra are set.
        assertEquals("1", next.getStringExtra("a"));
        assertEquals("v", next.getBundleExtra("params").getString("p"));
        assertEquals("appid_trainee", next.getStringExtra("app_id"));
        assertEquals("appid_trainee", next.getStringExtra("APP_ID"));
    }

    @Test
    public void unknownToolOpensTheOtherAppOrItsStorePage() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.app";
        shadowOf(app.getPackageManager()).installPackage(other);
        String anchor = "hta://appid_trainee/1/2/other_app/t9/t9_home?k=v";
        Intent next = route(view(anchor).putExtra("package_name", "com.other.app"));
        // With the package installed, the host and the third path segment change places, and the
        // rest of the anchor stays the same.
        assertEquals(Uri.parse("hta://other_app/1/2/appid_trainee/t9/t9_home?k=v"), next.getData());

        next = route(view(anchor).putExtra("package_name", "com.absent.app"));
        // Without the package, the intent opens the store details page for the package named in
        // the package_name extra.
        assertEquals(Uri.parse("market://details?id=com.absent.app"), next.getData());
    }

    @Test
    public void shortAnchorOrUnknownScreenStartsNothing() {
        // An anchor with no screen segment starts nothing.
        assertNull(route(view("hta://appid_trainee/0/0/appid_trainee/t1")));
        assertNull(route(view("hta://appid_trainee/0/0/appid_trainee/c8469aade0f41e135efed8e/no_such_ui")));
        // The latest toast comes from the second anchor, whose screen segment matches no screen.
        assertEquals("Can't find the feature", ShadowToast.getTextOfLatestToast());
    }
}
