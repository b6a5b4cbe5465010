/*
 * Root Realm object of the config, linking one ConfigAppBean with a list of ConfigToolBean tools
 * and a list of ConfigAssistiveTouchBean entries.
 */
package com.welvobex.kit.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ConfigBean extends RealmObject{

    private ConfigAppBean app;
    /**
     * On an unmanaged instance both lists stay null until set.
     */
    private RealmList<ConfigToolBean> tool;
    private RealmList<ConfigAssistiveTouchBean> assistive_touch;

    public RealmList<ConfigToolBean> getTool() {
        return tool;
    }

    public void setTool(RealmList<ConfigToolBean> tool) {
        this.tool = tool;
    }

    public ConfigAppBean getApp() {
        return app;
    }

    public void setApp(ConfigAppBean app) {
        this.app = app;
    }

    public RealmList<ConfigAssistiveTouchBean> getAssistive_touch() {
        return assistive_touch;
    }

    public void setAssistive_touch(RealmList<ConfigAssistiveTouchBean> assistive_touch) {
        this.assistive_touch = assistive_touch;
    }

}
