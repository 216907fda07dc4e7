/*
 * Carries a two-level category tree in which each top-level DataBean can hold second-level
 * DataBeans of the same type in dataBeanList. Every node has its own selection flag, which the
 * screen sets.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * Category tree: first-level categories, each with its second-level ones in dataBeanList.
 */
public class CategoryListEntity extends BaseCallbackBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cate_id;
        private String name;
        /**
         * The children are the same type as their parent, so a child's own dataBeanList may be
         * null, and nothing here limits the depth to two.
         */
        private List<DataBean> dataBeanList;
        /**
         * Local selection state, not sent by the server.
         */
        private boolean select;

        public String getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        public List<DataBean> getDataBeanList() {
            return dataBeanList;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Each node keeps its own flag, so selecting a child sets nothing on its parent.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
