/*
 * Holds the user's browsing history as groups under data.list. Each ListBeanX carries a time text
 * and the goods viewed under it, and each inner ListBean is a compact goods card with its id,
 * name, remark, price text, image and labels. Both levels have setters, so callers can regroup or
 * trim the history, and the getters return the stored lists themselves.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.LabelBean;

import java.util.List;

public class BrowhistoryEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        private List<ListBeanX> list;

        public static class ListBeanX {

            /**
             * Group key as text; nothing here sorts the groups or merges groups that share the
             * same time.
             */
            private String time;
            private List<ListBean> list;

            public static class ListBean {

                /**
                 * Named spu_id here, not goods_spu_id as in the shop replies, so code that maps
                 * cards between the two must read the right field.
                 */
                private String spu_id;
                private String goods_name;
                private String remark;
                /**
                 * Price as text; parse it before any arithmetic.
                 */
                private String store_price;
                private String original_img;
                /**
                 * Labels reuse the shared LabelBean type; the list reads null when unset.
                 */
                private List<LabelBean> label;

                public String getSpu_id() {
                    return spu_id;
                }

                public void setSpu_id(String spu_id) {
                    this.spu_id = spu_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getStore_price() {
                    return store_price;
                }

                public void setStore_price(String store_price) {
                    this.store_price = store_price;
                }

                public String getOriginal_img() {
                    return original_img;
                }

                public void setOriginal_img(String original_img) {
                    this.original_img = original_img;
                }

                public List<LabelBean> getLabel() {
                    return label;
                }

                public void setLabel(List<LabelBean> label) {
                    this.label = label;
                }
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Replaces the group's goods list outright; the passed list is stored, not copied.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
