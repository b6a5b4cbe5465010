/*
 * Runs start-up steps: it loads the app configuration into AppConfig.configAppBean and reapplies a
 * saved language. On the first launch, as flagged in UtilsSP, it imports a JSON file from assets
 * into Realm as a ConfigBean and then clears the flag. Later launches read the stored
 * ConfigAppBean from Realm. The instance, and the context it holds, is created on the first
 * getInstance call and reused afterwards.
 */
package com.welvobex.kit.helper;

import android.content.Context;

import com.welvobex.kit.bean.ConfigAppBean;
import com.welvobex.kit.bean.ConfigBean;
import com.welvobex.kit.config.AppConfig;
import com.welvobex.kit.utils.LanguageSettingUtil;
import com.welvobex.kit.utils.RealmUtils;
import com.welvobex.kit.utils.UtilsResource;
import com.welvobex.kit.utils.UtilsSP;

import io.realm.Realm;

public class InitHelp {
    private Context context;
    private static InitHelp ourInstance = null;
    private static final String PATH_FILE_CONFIG = "config/config.welvobex";

    public static InitHelp getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new InitHelp(context);
        }
        return ourInstance;
    }

    private InitHelp(Context context) {
        this.context = context;
    }

    //初始化一些初始项
    public void init() {
        // Configuration is loaded before the language step. Run init before anything calls
        // AppConfig.getServerUrl, which otherwise falls back to its defaults.
        checkIsFirst();
        initLanguage();
    }

    /**
     * 检测用户第一次登录
     * 第一次登录将把配置文件存储到realm，否则从realm读取配置
     */
    protected void checkIsFirst() {
        boolean isFirst = UtilsSP.getFristLogin(context);
        if (isFirst) {
            initConfig();
            // The flag is cleared only after the import returns, so an exception in initConfig
            // leaves it set and the import is tried again on the next launch.
            UtilsSP.setFirstLogin(context, false);
        } else {
            initAppConfig();
        }

    }

    private void initConfig() {
        // 解析assets下得json文件
        final String configJson = UtilsResource.geFileFromAssets(context, PATH_FILE_CONFIG);
        Realm realm = RealmUtils.getInstance(context).getReaml();
        //数据库加锁防止并发
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createObjectFromJson(ConfigBean.class, configJson);
                ConfigAppBean appBean = realm.where(ConfigAppBean.class).findFirst();
                // If the imported JSON produced no ConfigAppBean, AppConfig.configAppBean keeps
                // its previous value.
                if (appBean != null) {
                    AppConfig.configAppBean = appBean;
                }
            }
        });
    }

    private void initAppConfig() {
        Realm realm = RealmUtils.getInstance(context).getReaml();
        //数据库加锁防止并发
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ConfigAppBean appBean = realm.where(ConfigAppBean.class).findFirst();
                if (appBean != null) {
                    AppConfig.configAppBean = appBean;
                }
            }
        });
    }

    /**
     * 已设置语言时，保存并刷新当前语言
     */
    private void initLanguage() {
        //检查是否存在国际化
        String language = LanguageSettingUtil.getInstance(context).getLanguage();
        if(!language.isEmpty()){   //已设置语言
            LanguageSettingUtil.getInstance(context).saveLanguage(language);    //保存当前语言
            LanguageSettingUtil.getInstance(context).refreshLanguage();     //刷新语言
        }
    }

}
