/*
 * Carries an account string, a money_type option list and a list of entry rows under data. Each
 * ListBean row holds title, money, add_time, last_money and money_color as strings with no
 * computation. last_money is stored as given, not derived from money, so callers parse any amounts
 * themselves.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class MyYueEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        private String account;
        /**
         * Reuses CommonParamEntity, so each option has an int key, a name and a selected int that
         * reads 0 until set.
         */
        private List<CommonParamEntity> money_type;
        private List<ListBean> list;

        public static class ListBean {

            private String title;
            /**
             * Text, not a number, so formatting such as a sign or decimals survives as set;
             * comparing two values needs parsing first.
             */
            private String money;
            private String add_time;
            private String last_money;
            /**
             * Stored per row beside money; nothing in this class chooses or checks it.
             */
            private String money_color;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getLast_money() {
                return last_money;
            }

            public void setLast_money(String last_money) {
                this.last_money = last_money;
            }

            public String getMoney_color() {
                return money_color;
            }

            public void setMoney_color(String money_color) {
                this.money_color = money_color;
            }
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public List<CommonParamEntity> getMoney_type() {
            return money_type;
        }

        public void setMoney_type(List<CommonParamEntity> money_type) {
            this.money_type = money_type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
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
