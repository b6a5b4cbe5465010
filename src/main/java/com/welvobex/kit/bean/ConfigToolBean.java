/*
 * Realm-stored description of one tool: a string id, name, type, base package name and package
 * name, plus a list of ConfigToolViewBean views; toString prints every field on one line.
 */
package com.welvobex.kit.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ConfigToolBean extends RealmObject{

    private String id;
    private String name;
    private String type;
    private String base_package_name;
    private String package_name;
    /**
     * Links the tool to its view entries, each with its own id, name and act_name.
     */
    private RealmList<ConfigToolViewBean> view;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBase_package_name() {
        return base_package_name;
    }

    public void setBase_package_name(String base_package_name) {
        this.base_package_name = base_package_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public RealmList<ConfigToolViewBean> getView() {
        return view;
    }

    public void setView(RealmList<ConfigToolViewBean> view) {
        this.view = view;
    }

    /**
     * Fields appear in declaration order with strings in single quotes; a null field prints as
     * 'null', so a null id and name a give ConfigToolBean{id='null', name='a', ...}.
     */
    @Override
    public String toString() {
        return "ConfigToolBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", base_package_name='" + base_package_name + '\'' +
                ", package_name='" + package_name + '\'' +
                ", view=" + view +
                '}';
    }
}
