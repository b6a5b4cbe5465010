/*
 * Realm-stored view entry of a tool, with a string id, name and act_name; ConfigToolBean keeps
 * these in its view list.
 */
package com.welvobex.kit.bean;

import io.realm.RealmObject;

public class ConfigToolViewBean extends RealmObject{

    private String id;
    private String name;
    private String act_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }
}
