/*
 * Wraps android.util.Log so that every tag gets the "gtedx---" prefix. Each level prints only when
 * LEVEL is at or below that level's constant. With LEVEL at VERBOSE (1), every check passes and
 * all five methods log.
 */
package com.welvobex.kit.utils;

import android.util.Log;

public class UtilLog {
    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    public static final int NOTHING = 6;
    /**
     * Setting this to NOTHING (6) silences all five methods, because no method's constant reaches
     * 6. WARN (4) keeps only w and e.
     */
    public static final int LEVEL = VERBOSE;

    /**
     * The prefix is joined directly to the caller's tag: v("Net", msg) logs under the tag
     * gtedx---Net.
     */
    private static final String TAG ="gtedx---" ;

    private UtilLog(){
    }

    public static void v(String tag, String msg) {
        if(LEVEL <= VERBOSE) {
            Log.v(TAG + tag , msg);
        }
    }

    public static void d(String tag, String msg) {
        if(LEVEL <= DEBUG) {
            Log.d(TAG + tag , msg);
        }
    }

    public static void i(String tag, String msg) {
        if(LEVEL <= INFO) {
            Log.i(TAG +tag , msg);
        }
    }

    public static void w(String tag, String msg) {
        if(LEVEL <= WARN) {
            Log.w(TAG +tag , msg);
        }
    }

    public static void e(String tag, String msg) {
        if(LEVEL <= ERROR) {
            Log.e(TAG +tag , msg);
        }
    }
}
