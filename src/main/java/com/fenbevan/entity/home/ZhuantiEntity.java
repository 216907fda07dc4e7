/*
 * Carries the header of a topic page: its id, title and image, plus the category tabs, each a
 * CateListBean filled on its cate_id and cate_name side.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.order.CateListBean;

import java.util.List;

/**
 * Topic page header: title, image and the category tabs.
 */
public class ZhuantiEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text even though it is an id, and nothing here parses it.
         */
        private String page_id;
        private String title;
        private String icon;
        /**
         * The tabs follow the reply's order, and a null or empty list means there are no tabs.
         */
        private List<CateListBean> cate_list;

        public String getPage_id() {
            return page_id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public List<CateListBean> getCate_list() {
            return cate_list;
        }
    }
}
