/*
 * Realm-stored entry of the assistive-touch config, kept as three strings: a title, an image and
 * an anchor; ConfigBean holds a list of these.
 */
package com.welvobex.kit.bean;

import io.realm.RealmObject;

public class ConfigAssistiveTouchBean extends RealmObject{

    private String title;
    private String image;
    private String anchor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }
}
