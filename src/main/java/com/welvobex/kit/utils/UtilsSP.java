/*
 * Uses one private SharedPreferences file, named by SP_NAME, for all its helpers. An object is
 * stored by writing it with Java serialization, Base64-encoding the bytes and saving the text
 * under the caller's key; getObjectFromShare undoes these steps in reverse order. Writes use
 * commit, so they are on disk before the method returns.
 */
package com.welvobex.kit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences helpers: the first-login flag, and Serializable objects kept as Base64 text.
 */
public class UtilsSP {
    private static final String SP_NAME = "welvobex_sp";
    private static final String KEY_FIRST_LOGIN = "first_login";

    private UtilsSP() {
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until setFirstLogin(context, false) is called.
     */
    public static boolean getFristLogin(Context context) {
        // The default of true means a fresh install, or cleared app data, reads as a first login.
        return getSp(context).getBoolean(KEY_FIRST_LOGIN, true);
    }

    public static void setFirstLogin(Context context, boolean isFirst) {
        getSp(context).edit().putBoolean(KEY_FIRST_LOGIN, isFirst).commit();
    }

    public static void saveObjectToShare(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            getSp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (IOException e) {
            // NotSerializableException is an IOException, so an object that cannot be serialized
            // is only printed and nothing is stored under the key.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static Object getObjectFromShare(Context context, String key) throws IOException, ClassNotFoundException {
        String text = getSp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        // Text that saveObjectToShare did not write can fail here, either as an
        // IllegalArgumentException from Base64.decode or as an IOException from a bad stream
        // header; readObject's own exceptions also go to the caller.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
