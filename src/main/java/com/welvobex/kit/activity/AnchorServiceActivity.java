/*
 * Routes an hta anchor URI to its target and then closes itself. onCreate splits the URI path into
 * from and to app, tool and view ids, then looks up the target tool and view in Realm inside one
 * transaction. A React Native tool opens through a rebuilt URI whose host gains an _RN suffix, and
 * a native tool opens through an explicit component. A tool absent from Realm goes to the target
 * app, or to its store page when that app is not installed.
 */
package com.welvobex.kit.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.welvobex.kit.R;
import com.welvobex.kit.base.BaseActivity;
import com.welvobex.kit.bean.ConfigToolBean;
import com.welvobex.kit.bean.ConfigToolViewBean;
import com.welvobex.kit.utils.AnchorManager;
import com.welvobex.kit.utils.RealmUtils;
import com.welvobex.kit.utils.UtilsPkg;

import io.realm.Realm;

import java.util.Set;

public class AnchorServiceActivity extends BaseActivity {
    private String fromAppId;
    private String fromToolId;
    private String fromUIId;
    private String toAppId;
    private String toToolId;
    private String toUIId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_service);
        Intent intent = getIntent();

        if (intent != null) {
            Uri uri = intent.getData();

            final String packageName = intent.getStringExtra("package_name");
            Bundle paramsBundle = intent.getBundleExtra(AnchorManager.bundleName);

            if (uri != null) {
                Log.i("Anchor:", uri.toString());
                final String scheme = uri.getScheme();
                final String host = uri.getHost();

//              hta://<from_app_id>/<from_tool_id>/<from_ui_id>/<to_app_id>/<to_tool_id>/<to_ui_id>?params....
                String path = uri.getPath();

                // getPath starts with a slash, so index 0 is empty and the ids sit at indexes 1 to
                // 5. For example, /a/b/c/d/e splits into six parts and passes the check below.
                String[] segments = path.split("/");

                if (segments.length > 5) {
                    // The host is the source app id, so the six ids come from one host and five
                    // segments; any further segments are ignored.
                    fromAppId = host;
                    fromToolId = segments[1];
                    fromUIId = segments[2];
                    toAppId = segments[3];
                    toToolId = segments[4];
                    toUIId = segments[5];

                    final Realm realm = RealmUtils.getInstance(this).getReaml();
                    // executeTransaction runs the body synchronously on this thread, so every
                    // launch below happens before finish is called at the end of onCreate.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ConfigToolBean bean = realm.where(ConfigToolBean.class).equalTo("id", toToolId).findFirst();
                            if (bean != null) {
                                Log.i("Achor:",bean.getName());
                                final ConfigToolViewBean configToolViewBean = realm.where(ConfigToolViewBean.class).equalTo("id", toUIId).findFirst();
                                if (configToolViewBean == null) {
                                    Toast.makeText(AnchorServiceActivity.this, "Can't find the feature", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Only the exact type string React Native selects the URI route;
                                // any other type is treated as a native activity.
                                if (bean.getType().equals("React Native")) {
                                    // The view's act_name becomes the component parameter, then
                                    // each query name is appended once with its first value,
                                    // URL-encoded. For example, view Home with ?a=1 yields
                                    // component=Home&a=1.
                                    String rnParams = "component=" + configToolViewBean.getAct_name();
                                    Set<String> keys = uri.getQueryParameterNames();

                                    for (String key : keys) {
                                        String value = uri.getQueryParameter(key);
                                        rnParams = rnParams + "&" + Uri.encode(key) + "=" + Uri.encode(value);
                                    }
                                    // From here on, uri names this rebuilt URI, shadowing the
                                    // incoming one whose query was read above; the rebuilt form
                                    // keeps all six ids.
                                    Uri uri = Uri.parse(scheme + "://" + fromAppId + "_RN/" + fromToolId + "/" + fromUIId + "/" + toAppId + "/" + toToolId + "/" + toUIId + "?" + rnParams);
                                    try {
                                        Log.i("Anchor:",uri.toString());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        startActivity(intent);
                                    } catch (Exception ex) {
                                        Toast.makeText(AnchorServiceActivity.this, "Can't find the RN feature", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Intent i = new Intent();
                                    // The class name is the stored package name and act_name
                                    // joined with no separator, so the two stored values must
                                    // together form a full class name.
                                    ComponentName comp = new ComponentName(UtilsPkg.getPackageName(AnchorServiceActivity.this),
                                            bean.getPackage_name() + configToolViewBean.getAct_name());
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.setComponent(comp);
                                    Set<String> keys = uri.getQueryParameterNames();

                                    for (String key : keys) {
                                        String value = uri.getQueryParameter(key);
                                        // Query values travel as string extras under their own
                                        // names, next to the optional parameter bundle.
                                        i.putExtra(key, value);
                                    }
                                    if (paramsBundle != null) {
                                        i.putExtra(AnchorManager.bundleName, paramsBundle);
                                    }
                                    try {
                                        // The source app id is sent under both the lowercase and
                                        // the uppercase key.
                                        i.putExtra("app_id",fromAppId);
                                        i.putExtra("APP_ID",fromAppId);
                                        startActivity(i);
                                    } catch (Exception ee) {
                                        Toast.makeText(AnchorServiceActivity.this, "Can't find the feature", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            } else {
                                // With no matching tool in Realm, the anchor is handed to the app
                                // named by the package_name extra if that app is installed.
                                if (UtilsPkg.checkApkExist(AnchorServiceActivity.this, packageName)) {
                                    String params = "";

                                    // The rebuilt URI swaps the app ids: the target app id becomes
                                    // the host and the source app id moves to the fourth position.
                                    Set<String> keys = uri.getQueryParameterNames();

                                    for (String key : keys) {
                                        String value = uri.getQueryParameter(key);
                                        // Each pair gets a leading ampersand, which substring(1)
                                        // later drops; with no query, params stays empty and no
                                        // question mark is added.
                                        params = params + "&" + Uri.encode(key) + "=" + Uri.encode(value);
                                    }
//                              hta://<to_app_id>/<from_tool_id>/<from_ui_id>/<from_app_id>/<to_tool_id>/<to_ui_id>?param....
                                    Uri uri = Uri.parse(scheme + "://" + toAppId + "/" + fromToolId + "/" + fromUIId + "/" + fromAppId + "/" + toToolId + "/" + toUIId + (params.length() > 0 ? "?" + params.substring(1) : ""));
                                    try {
                                        Log.i("Anchor:",uri.toString());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        if (paramsBundle != null) {
                                            intent.putExtra(AnchorManager.bundleName, paramsBundle);
                                        }
                                        startActivity(intent);
                                    } catch (Exception ex) {
                                        Toast.makeText(AnchorServiceActivity.this, "Can't find the  feature", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    try {
                                        // The market scheme opens a store app; if none handles it,
                                        // the ActivityNotFoundException handler falls back to the
                                        // Play Store web page.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
                                        startActivity(intent);
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
        // Reached even with no intent, no URI or fewer than six path parts, so this screen closes
        // on each of those paths too.
        finish();
    }
}
