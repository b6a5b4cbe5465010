/*
 * Names the device ROM as one of the four SYS_ constants. It checks two system properties and then
 * Build.DISPLAY, in that order; the first match wins, and SYS_OTHER is the fallback.
 */
package com.welvobex.kit.utils;

import android.os.Build;
import android.text.TextUtils;

public class UtilsSystem {
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    private UtilsSystem() {
    }

    /**
     * The ROM the device runs, from the system properties or build display text that mark it.
     */
    public static String getSystem() {
        if (!TextUtils.isEmpty(getProperty("ro.build.version.emui"))) {
            return SYS_EMUI;
        }
        if (!TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"))) {
            return SYS_MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }

    private static String getProperty(String key) {
        try {
            // android.os.SystemProperties is hidden from apps, so it is reached by reflection; any
            // failure returns null, which TextUtils.isEmpty treats like an unset property.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
