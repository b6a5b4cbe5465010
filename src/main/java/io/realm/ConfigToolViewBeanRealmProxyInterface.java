/*
 * Declares realmGet$ and realmSet$ accessors for three string fields: name, id and act_name.
 */
package io.realm;

public interface ConfigToolViewBeanRealmProxyInterface {

    public String realmGet$name();

    public String realmGet$id();

    public String realmGet$act_name();

    public void realmSet$name(String value);

    public void realmSet$id(String value);

    public void realmSet$act_name(String value);
}
