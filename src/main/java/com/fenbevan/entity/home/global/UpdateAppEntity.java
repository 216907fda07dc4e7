/*
 * Read-only update-check result: a message, a version string, an int update flag defaulting to 0,
 * and a download url.
 */
package com.fenbevan.entity.home.global;

public class UpdateAppEntity {
    private String msg;
    private String now_version;
    private int update;
    private String url;

    public String getMsg() {
        return msg;
    }

    public String getNow_version() {
        return now_version;
    }

    public int getUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }
}
