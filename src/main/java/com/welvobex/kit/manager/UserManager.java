/*
 * Singleton for user session state. It stores a serializable UserInfo in shared storage through
 * UtilsSP, reads it back to decide whether a user is logged in, and opens a login screen in the
 * host package. The first context passed to getInstace is kept for all later calls, and the
 * application info with meta-data is read once in the constructor. A static debug flag, true by
 * default, is shared by the whole process.
 */
package com.welvobex.kit.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.welvobex.kit.utils.UtilsSP;

import java.io.Serializable;

public class UserManager {

    private Context mContext;

    private static UserManager userManager;

    private static final String USER_INFO = "user_info";

    private ApplicationInfo appInfo;

    public static final String APP_ID = "app_id";

    private static boolean isDebug = true;

    private UserManager(Context context) {
        this.mContext = context;
        try {
            // On NameNotFoundException appInfo stays null; toLogin then fails inside its try and
            // shows the toast instead of starting a screen.
            appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static UserManager getInstace(Context context) {
        if (userManager == null) {
            synchronized (UserManager.class) {
                if (userManager == null) {
                    userManager = new UserManager(context);
                }
            }
        }
        return userManager;
    }

    /**
     * True whenever a stored object reads back as a UserInfo; the token and expiry are not
     * checked.
     */
    public boolean isLogin() {
        return (getUserInfo() != null);
    }

    public void toLogin(Activity context, int requestCode) {
        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(appInfo.packageName, "com.welvobex.common.module.LoginActivity");
            intent.setComponent(componentName);
            // Any failure, such as the activity being absent from the package, is caught and shown
            // as a short toast. On success, the result comes back to the caller's onActivityResult
            // with requestCode.
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Toast.makeText(context, "Can't find common library", Toast.LENGTH_SHORT).show();
        }
    }

    public void saveUserInfo(UserInfo userInfo) {
        UtilsSP.saveObjectToShare(mContext, USER_INFO, userInfo);
    }

    public UserInfo getUserInfo() {
        UserInfo userInfo = null;
        try {
            // A stored object of another type, or any read error, is swallowed and yields null,
            // which isLogin reads as logged out.
            userInfo = (UserInfo) UtilsSP.getObjectFromShare(mContext, USER_INFO);
        } catch (Exception e) {

        }
        return userInfo;
    }

    public static class UserInfo implements Serializable {
        private String access_token;
        private int expires_in;
        private String refresh_token;
        private String token_type;

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        UserManager.isDebug = isDebug;
    }
}
