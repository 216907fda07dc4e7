/*
 * Describes a membership view under data: a user_info block, a list of user_package entries each
 * with its own gift list, and the payment fields link, payPlatform, from, order_sn and
 * miniProgram. All levels are static nested classes joined only by getters. For example, the first
 * gift title of the first package is
 * getData().getUser_package().get(0).getGift().get(0).getTitle(), and each step can yield null or
 * an empty list. No method here computes or checks anything; every value is stored and returned as
 * given.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class MemberEntity extends BaseCallbackBean {

    private MemberData data;

    public static class MemberData {

        /**
         * Static nested classes hold no link to MemberEntity, so a UserInfo or UserPackage can be
         * built alone and attached later through the setters.
         */
        private UserInfo user_info;
        private List<UserPackage> user_package;
        private String link;
        /**
         * Int field, so it reads 0 when unset; the same name and type appear in
         * CzPayInfo.DataBean.
         */
        private int payPlatform;
        private String from;
        private String order_sn;
        /**
         * Null unless set, and there is one MiniProgram per MemberData, unlike user_package, which
         * is a list.
         */
        private MiniProgram miniProgram;

        public static class UserInfo {

            private String img_shop_head;
            private String shop_name;
            /**
             * valid_time is text and is_valid an int, stored independently, so nothing here keeps
             * is_valid in step with valid_time.
             */
            private String valid_time;
            /**
             * Reads 0 when not set, so a missing value looks the same as an explicit 0.
             */
            private int is_valid;

            public String getImg_shop_head() {
                return img_shop_head;
            }

            public void setImg_shop_head(String img_shop_head) {
                this.img_shop_head = img_shop_head;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getValid_time() {
                return valid_time;
            }

            public void setValid_time(String valid_time) {
                this.valid_time = valid_time;
            }

            public int getIs_valid() {
                return is_valid;
            }

            public void setIs_valid(int is_valid) {
                this.is_valid = is_valid;
            }
        }

        public static class UserPackage {

            /**
             * gear is an int and amount a double. amount keeps binary floating-point rounding, so
             * a value such as 0.1 is held only approximately and sums of amounts can drift.
             */
            private int gear;
            private double amount;
            /**
             * The accessors are getDescritpion and setDescritpion, matching this field name
             * exactly; renaming the field without the accessors changes the bean property name
             * seen by reflection.
             */
            private String descritpion;
            private String date_desc;
            /**
             * Null or empty when a package has no gifts. The getter returns the stored list
             * itself, so callers editing it edit this package.
             */
            private List<Gift> gift;

            /**
             * Each Gift is three independent strings with no link back to its package.
             */
            public static class Gift {

                private String icon;
                private String title;
                private String sub_title;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }
            }

            public int getGear() {
                return gear;
            }

            public void setGear(int gear) {
                this.gear = gear;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getDescritpion() {
                return descritpion;
            }

            public void setDescritpion(String descritpion) {
                this.descritpion = descritpion;
            }

            public String getDate_desc() {
                return date_desc;
            }

            public void setDate_desc(String date_desc) {
                this.date_desc = date_desc;
            }

            public List<Gift> getGift() {
                return gift;
            }

            public void setGift(List<Gift> gift) {
                this.gift = gift;
            }
        }

        /**
         * Differs from CzPayInfo.DataBean.MinProgram by adding user_id and mode, so code cannot
         * pass one where the other is expected.
         */
        public static class MiniProgram {

            private String path;
            private String user_id;
            /**
             * mode and miniprogramType are separate ints, both 0 when unset, and nothing here
             * relates one to the other.
             */
            private int mode;
            private String userName;
            private int miniprogramType;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getMiniprogramType() {
                return miniprogramType;
            }

            public void setMiniprogramType(int miniprogramType) {
                this.miniprogramType = miniprogramType;
            }
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        public List<UserPackage> getUser_package() {
            return user_package;
        }

        public void setUser_package(List<UserPackage> user_package) {
            this.user_package = user_package;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getPayPlatform() {
            return payPlatform;
        }

        public void setPayPlatform(int payPlatform) {
            this.payPlatform = payPlatform;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public MiniProgram getMiniProgram() {
            return miniProgram;
        }

        public void setMiniProgram(MiniProgram miniProgram) {
            this.miniProgram = miniProgram;
        }
    }

    public MemberData getData() {
        return data;
    }

    public void setData(MemberData data) {
        this.data = data;
    }
}
