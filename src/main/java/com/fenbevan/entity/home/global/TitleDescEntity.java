/*
 * Pairs a title with its description as two read-only strings, and both stay null if the reply
 * omits them.
 */
package com.fenbevan.entity.home.global;

/**
 * A title with its description, e.g. one product service or the default address line.
 */
public class TitleDescEntity {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
