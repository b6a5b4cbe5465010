package com.welvobex.kit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class AnchorManager {

    /**
     * Bundle传递过程中使用到的key
     */
    public static final String bundleName = "params";

    private static AnchorManager instance;

    /**
     * Lazy singleton with double-checked creation. The instance field is not volatile.
     */
    public static AnchorManager getInstance() {
        if (instance == null) {
            synchronized (AnchorManager.class) {
                if (instance == null) {
                    instance = new AnchorManager();
                }
            }
        }
        return instance;
    }

    /**
     * 打开需要跳转的页面
     * @param context 上下文
     * @param anchorUrl 链接地址
     * @param packageName 默认AndroidManifest.xml配置文件中的包名
     * @param params Bundle形式传递的参数
     */
    public void open(Context context, String anchorUrl, String packageName, Bundle params) {
        // A null or empty anchor returns silently without starting anything.
        if (anchorUrl == null || anchorUrl.equals("")) {
            return;
        }

        Uri uri = Uri.parse(anchorUrl);
        // ACTION_VIEW with DEFAULT and BROWSABLE categories resolves to whatever activity handles
        // this URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // 注意没有这个可能出现：android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity...
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The "package_name" extra is added only when a package name is given.
        if (packageName != null) {
            intent.putExtra("package_name", packageName);
        }
        if (params != null) {
            // params is stored under the key held in bundleName.
            intent.putExtra(bundleName, params);
        }
        Log.e("AnchorManager", anchorUrl);
        // Throws if no activity matches the URI. Callers such as AssistiveCenter catch this.
        context.startActivity(intent);
    }

    /**
     * 打开需要跳转的页面
     * @param context 上下文
     * @param anchorUrl 链接地址
     * @param params Bundle形式传递的参数
     */
    public void open(Context context, String anchorUrl, Bundle params) {
        open(context, anchorUrl, null, params);
    }

    /**
     * 打开需要跳转的页面
     * @param context 上下文
     * @param anchorUrl 链接地址
     * @param packageName 需要跳转的AndroidManifest.xml配置文件中的包名
     */
    public void open(Context context, String anchorUrl, String packageName) {
        open(context, anchorUrl, packageName, null);
    }

    /**
     * 打开需要跳转的页面
     * @param context 上下文
     * @param anchorUrl 链接地址
     */
    public void open(Context context, String anchorUrl) {
        open(context, anchorUrl, null, null);
    }
}
