/*
 * Declares realmGet$ and realmSet$ accessors linking one ConfigAppBean with two RealmList
 * collections, of ConfigToolBean and of ConfigAssistiveTouchBean, so this record ties the other
 * configuration types together.
 */
package io.realm;

import com.welvobex.kit.bean.ConfigAppBean;
import com.welvobex.kit.bean.ConfigAssistiveTouchBean;
import com.welvobex.kit.bean.ConfigToolBean;

public interface ConfigBeanRealmProxyInterface {

    public ConfigAppBean realmGet$app();

    public RealmList<ConfigToolBean> realmGet$tool();

    public RealmList<ConfigAssistiveTouchBean> realmGet$assistive_touch();

    public void realmSet$app(ConfigAppBean value);

    public void realmSet$tool(RealmList<ConfigToolBean> value);

    public void realmSet$assistive_touch(RealmList<ConfigAssistiveTouchBean> value);
}
