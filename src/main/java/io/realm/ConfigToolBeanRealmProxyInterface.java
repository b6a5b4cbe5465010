/*
 * Declares realmGet$ and realmSet$ accessors for five strings (id, name, type, base_package_name,
 * package_name) and a RealmList of nested ConfigToolViewBean entries.
 */
package io.realm;

import com.welvobex.kit.bean.ConfigToolViewBean;

public interface ConfigToolBeanRealmProxyInterface {

    public String realmGet$id();

    public String realmGet$name();

    public String realmGet$type();

    public String realmGet$base_package_name();

    public String realmGet$package_name();

    public RealmList<ConfigToolViewBean> realmGet$view();

    public void realmSet$id(String value);

    public void realmSet$name(String value);

    public void realmSet$type(String value);

    public void realmSet$base_package_name(String value);

    public void realmSet$package_name(String value);

    public void realmSet$view(RealmList<ConfigToolViewBean> value);
}
