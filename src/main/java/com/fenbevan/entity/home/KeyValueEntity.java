/*
 * Wraps a single banner entry whose only field, url, has no setter.
 */
package com.fenbevan.entity.home;

/**
 * One entry of the home text banner; url holds the text shown.
 */
public class KeyValueEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
