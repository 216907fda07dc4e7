/*
 * Carries the suggestion strings for a keyword in the reply's order, and data stays null when the
 * reply omits it.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * Search suggestions for the typed keyword.
 */
public class SearchWordsEntity extends BaseCallbackBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
