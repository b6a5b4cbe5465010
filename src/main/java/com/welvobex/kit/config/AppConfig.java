/*
 * Holds the process-wide server mode and the app configuration loaded elsewhere, and turns them
 * into a base URL for a given tool. getServerUrl picks a host by mode, preferring the host in
 * configAppBean and falling back to the built-in default for that mode. It then appends the
 * service id and the tool id, each followed by a separator.
 */
package com.welvobex.kit.config;

import android.text.TextUtils;

import com.welvobex.kit.bean.ConfigAppBean;

import java.io.File;

public class AppConfig {

    private static AppConfig instance = new AppConfig();
    public static ConfigAppBean configAppBean = null;
    public static final int MODE_DEVELOPMENT = 0;
    public static final int MODE_PRODUCTION = 1;
    public static final int MODE_TEST = 2;
    private static int APP_MODE = MODE_DEVELOPMENT;

    public static String USER_TOKEN = "";

    //开发环境
    private String devUrl = "https://dev.service.example/";

    //正式环境
    private String apiUrl = "https://api.service.example/";

    private String testUrl = "https://test.service.example/";

    private String serviceId = "0";

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * APP_MODE is static, so this changes the mode for every caller, not just this instance.
     */
    public void setMode(int mode) {
        APP_MODE = mode;
    }

    /**
     * Example: service_id "12", MODE_TEST, an empty test host and toolId "chat" give testUrl +
     * "12/chat/". With no bean, or an unknown mode value, the development default is used, and
     * serviceId is then "0" or whatever an earlier call stored.
     */
    public String getServerUrl(String toolId) {

        if (configAppBean != null) {
            serviceId = configAppBean.getService_id();
            switch (APP_MODE) {
                case MODE_PRODUCTION:
                    return TextUtils.isEmpty(configAppBean.getProduction_host()) ? apiUrl + serviceId + File.separator + toolId + File.separator : configAppBean.getProduction_host() + serviceId + File.separator + toolId + File.separator;

                case MODE_DEVELOPMENT:
                    return TextUtils.isEmpty(configAppBean.getDevelopment_host()) ? devUrl + serviceId + File.separator + toolId + File.separator : configAppBean.getDevelopment_host() + serviceId + File.separator + toolId + File.separator;

                case MODE_TEST:
                    return TextUtils.isEmpty(configAppBean.getTest_host()) ? testUrl + serviceId + File.separator + toolId + File.separator : configAppBean.getTest_host() + serviceId + File.separator + toolId + File.separator;
                default:
                    break;
            }
        }
        return devUrl + serviceId + File.separator + toolId + File.separator;
    }

}
