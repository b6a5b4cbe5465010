/*
 * Declares paired realmGet$ and realmSet$ accessors for four strings: a service id and the
 * development, production and test hosts.
 */
package io.realm;

public interface ConfigAppBeanRealmProxyInterface {

    public String realmGet$service_id();

    public String realmGet$development_host();

    public String realmGet$production_host();

    public String realmGet$test_host();

    public void realmSet$service_id(String value);

    public void realmSet$development_host(String value);

    public void realmSet$production_host(String value);

    public void realmSet$test_host(String value);
}
