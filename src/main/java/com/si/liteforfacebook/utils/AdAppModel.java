/*
 * Plain fields that Gson fills by matching names, so each must keep the server's JSON key;
 * app_name is one of them, and SplashActivityTest looks for it in the stored list.
 */
package com.si.liteforfacebook.utils;

/**
 * One entry of the server's more-apps list; Gson stores the list under "moreAppList".
 */
public class AdAppModel {
    private String app_icon;
    private String app_name;
    private String app_url;
    private String id;

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setId(String id) {
        this.id = id;
    }
}
