/*
 * Realm-stored app settings: a service id and three host strings for development, production and
 * test. As a RealmObject, a managed instance reads and writes its stored row through these
 * accessors, and its setters must be called inside a Realm write transaction.
 */
package com.welvobex.kit.bean;

import io.realm.RealmObject;

public class ConfigAppBean extends RealmObject{

    private String service_id;
    private String development_host;
    private String production_host;
    private String test_host;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getDevelopment_host() {
        return development_host;
    }

    public void setDevelopment_host(String development_host) {
        this.development_host = development_host;
    }

    public String getProduction_host() {
        return production_host;
    }

    public void setProduction_host(String production_host) {
        this.production_host = production_host;
    }

    public String getTest_host() {
        return test_host;
    }

    public void setTest_host(String test_host) {
        this.test_host = test_host;
    }
}
