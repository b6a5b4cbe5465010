/*
 * Declares realmGet$ and realmSet$ accessors for three string fields: title, image and anchor.
 */
package io.realm;

public interface ConfigAssistiveTouchBeanRealmProxyInterface {

    public String realmGet$title();

    public String realmGet$image();

    public String realmGet$anchor();

    public void realmSet$title(String value);

    public void realmSet$image(String value);

    public void realmSet$anchor(String value);
}
