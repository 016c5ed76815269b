/*
 * Holds one app of the more-apps list as four strings, filled through setters and read by mAdapter
 * for a row's name, stars, icon link and store page; every field is null until set.
 */
package com.caltetor.picoparkmultiplayer.items;

/**
 * One app of the more-apps list: its package, name, icon link and stars.
 */
public class items_default {

    private String apppackage, appname, appicon, appstars;

    public String getApppackage() {
        return apppackage;
    }

    public void setApppackage(String apppackage) {
        this.apppackage = apppackage;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAppicon() {
        return appicon;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public String getAppstars() {
        return appstars;
    }

    public void setAppstars(String appstars) {
        this.appstars = appstars;
    }
}
