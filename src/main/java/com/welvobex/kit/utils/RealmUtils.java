/*
 * Lazily creates one RealmUtils that holds the first Context it is given. It opens Realm instances
 * on a file named welvobex.realm, configured with an encryption key and schema version 1. getReaml
 * opens an instance and stores it, and close releases only the instance stored last.
 */
package com.welvobex.kit.utils;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmUtils {
    private static RealmUtils instance;
    public Context context;
    private Realm realm;
    private static final String REALM_NAME = "welvobex.realm";

    private RealmUtils(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context argument. The second null check inside the lock keeps two
     * racing threads from each creating an instance.
     */
    public static RealmUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (RealmUtils.class) {
                if (instance == null) {
                    instance = new RealmUtils(context);
                }
            }
        }
        return instance;

    }

    /**
     * 获取到数据库的引用
     */
    public Realm getReaml() {
        // A new configuration is built and Realm.getInstance runs on every call, which replaces
        // the stored reference that close will use.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .encryptionKey(new byte[64]) //配置密钥加密存储,必须是64个字节
                .schemaVersion(1)  // 数据库的版本号
                .build();
        realm = Realm.getInstance(config);  // 通过配置config，获取到realm
        return realm;
    }

    public void close(){
        if (realm != null) {
            realm.close();
        }
    }
}
