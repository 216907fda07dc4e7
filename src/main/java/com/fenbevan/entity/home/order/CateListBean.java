/*
 * Holds one category tab in one of two field layouts. Only one pair is filled per reply, so a
 * reader must use the pair that matches the page it came from.
 */
package com.fenbevan.entity.home.order;

/**
 * One category tab. Topic pages fill cate_id and cate_name; special-price and sec-kill pages fill
 * cate_id1 and name.
 */
public class CateListBean {
    private String cate_id;
    private String cate_name;
    /**
     * Null on topic pages, where cate_id carries the id instead.
     */
    private String cate_id1;
    private String name;

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCate_id1() {
        return cate_id1;
    }

    public String getName() {
        return name;
    }
}
