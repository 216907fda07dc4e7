/*
 * Read-only label display data: title, background color, text color and a pellucidity value, all
 * strings with getters only.
 */
package com.fenbevan.entity.home.global;

public class LabelBean {

    private String title;
    private String bg_color;
    private String color;
    private String pellucidity;

    public String getBg_color() {
        return bg_color;
    }

    public String getPellucidity() {
        return pellucidity;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

}
