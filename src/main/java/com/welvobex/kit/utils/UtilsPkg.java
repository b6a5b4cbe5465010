/*
 * Static helpers that query the PackageManager, mostly about the calling app's own package. Each
 * reads context.getPackageName(), fetches PackageInfo or ApplicationInfo with flags 0, and returns
 * one field or a loaded resource. A NameNotFoundException only prints its stack trace, and the
 * method then returns its starting default of null, 0 or false. Every method except getPackageName
 * and checkApkExist rejects a null context up front with an explicit NullPointerException.
 */
package com.welvobex.kit.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class UtilsPkg {

    /**
     * Throwing here, rather than only keeping the constructor private, also blocks instantiation
     * through reflection.
     */
    private UtilsPkg() {
        throw new AssertionError();
    }

    /**
     * 获取应用程序包名
     */
    public static String getPackageName(Context context) {
        // There is no null check here, so a null context fails at its first use without the
        // explicit message the other methods give.
        String packageName = null;
        try {
            String pkName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName, 0);
            packageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * Return the application's version name.
     *
     * @return the application's version name
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must be not null !");
        }
        String versionName = null;
        try {
            String pkName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Return the application's version code.
     *
     * @return the application's version code
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must be not null !");
        }
        // 0 is also the fallback on a failed lookup, so a caller cannot tell it apart from a
        // declared version code of 0.
        int versionCode = 0;
        try {
            String pkName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Return the application's icon.
     *
     * @return the application's icon
     */
    public static int getAppIcon(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must be not null !");
        }
        // The result is a drawable resource id, not an image. 0 comes back both when no icon is
        // set and when the lookup fails.
        int icon = 0;
        try {
            String pkName = context.getPackageName();
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkName, 0);
            icon = applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * Return the application's label resource id.
     *
     * @return the application's label resource id
     */
    public static int getAppLabel(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must be not null !");
        }
        // labelRes is 0 when the label is a literal string rather than a string resource, so
        // loadLabel is the way to get readable text in that case.
        int labelRes = 0;
        try {
            String pkName = context.getPackageName();
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkName, 0);
            labelRes = applicationInfo.labelRes;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return labelRes;
    }

    /**
     * Return the application's icon.
     *
     * @return the application's icon
     */
    public static Drawable loadIcon(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must be not null !");
        }
        Drawable iconDrawable = null;
        try {
            String pkName = context.getPackageName();
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkName, 0);
            // The icon is resolved through the package manager into a Drawable, unlike the bare
            // resource id that getAppIcon returns.
            iconDrawable = applicationInfo.loadIcon(context.getPackageManager());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return iconDrawable;
    }

    public static CharSequence loadLabel(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must be not null !");
        }
        CharSequence label = null;
        try {
            String pkName = context.getPackageName();
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkName, 0);
            label = applicationInfo.loadLabel(context.getPackageManager());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return label;
    }

    public static boolean checkApkExist(Context context, String packageName) {
        boolean flag = false;
        // A null or empty name returns false before the context is touched, so the context is
        // dereferenced only for non-empty names.
        if (packageName == null || "".equals(packageName))
            return flag;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data, so true does not strictly mean the app is installed now.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            flag = true;
        } catch (PackageManager.NameNotFoundException e) {
            // package is not installed
        }
        return flag;
    }

}
