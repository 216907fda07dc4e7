/*
 * Models a product detail response: getData returns a DataBean with the goods record, prices,
 * stock and sales counts, collection state, images, labels, services, shipper and shop info,
 * combined goods, a gift activity and flash-sale timing. Each nested type is static and is
 * attached through DataBean's setters. Number-like values are split between String and primitive
 * types, and that matters on empty input, because an unset String reads as null while an unset int
 * or long reads as 0. Fields are declared in no order among the accessors.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.LabelBean;
import com.fenbevan.entity.home.global.TitleDescEntity;

import java.util.List;

public class ProductDetailEntity extends BaseCallbackBean {

    /**
     * Stays null until setData runs or the field is filled from outside, so callers must check it
     * before reading the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with no logic: each getter returns its field as stored and each setter replaces
     * it, so lists and arrays are shared by reference with whoever set them.
     */
    public static class DataBean {
        public ShipperInfo getShipper_info() {
            return shipper_info;
        }

        public void setShipper_info(ShipperInfo shipper_info) {
            this.shipper_info = shipper_info;
        }

        /**
         * Typed as ShopInfoEntity.ShopInfoData, the nested class of a type that Java resolves from
         * this same package because it is not imported.
         */
        public ShopInfoEntity.ShopInfoData getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoEntity.ShopInfoData shop_info) {
            this.shop_info = shop_info;
        }

        public GiftInfo getGift_info_data() {
            return gift_info_data;
        }

        public void setGift_info_data(GiftInfo gift_info_data) {
            this.gift_info_data = gift_info_data;
        }

        /**
         * The step object holds its start and end as long values, while seckill_start_time and
         * seckill_end_time hold Strings. These are separate fields, and nothing here keeps them
         * matched.
         */
        public GoodsSecKillStep getGoods_seckill_activity_step() {
            return goods_seckill_activity_step;
        }

        public void setGoods_seckill_activity_step(GoodsSecKillStep goods_seckill_activity_step) {
            this.goods_seckill_activity_step = goods_seckill_activity_step;
        }

        public String getSeckill_start_time() {
            return seckill_start_time;
        }

        public void setSeckill_start_time(String seckill_start_time) {
            this.seckill_start_time = seckill_start_time;
        }

        public String getSeckill_end_time() {
            return seckill_end_time;
        }

        public void setSeckill_end_time(String seckill_end_time) {
            this.seckill_end_time = seckill_end_time;
        }

        /**
         * down_price is a String, so a caller comparing it with store_price must parse both first;
         * a null or non-numeric value passes through unchanged.
         */
        public String getDown_price() {
            return down_price;
        }

        public void setDown_price(String down_price) {
            this.down_price = down_price;
        }

        /**
         * is_promotion, cart_count, is_goods_arrival_notice and spu_stock are ints, so an absent
         * value reads as 0 and can't be told apart from an explicit zero.
         */
        public int getIs_promotion() {
            return is_promotion;
        }

        public void setIs_promotion(int is_promotion) {
            this.is_promotion = is_promotion;
        }

        public String getGoods_price_label() {
            return goods_price_label;
        }

        public void setGoods_price_label(String goods_price_label) {
            this.goods_price_label = goods_price_label;
        }

        public int getCart_count() {
            return cart_count;
        }

        public void setCart_count(int cart_count) {
            this.cart_count = cart_count;
        }

        public int getIs_goods_arrival_notice() {
            return is_goods_arrival_notice;
        }

        public void setIs_goods_arrival_notice(int is_goods_arrival_notice) {
            this.is_goods_arrival_notice = is_goods_arrival_notice;
        }

        public int getSpu_stock() {
            return spu_stock;
        }

        public void setSpu_stock(int spu_stock) {
            this.spu_stock = spu_stock;
        }


        /**
         * Returns the stored array itself rather than a copy, so writing into the result changes
         * this bean; the result is null when the array was never set.
         */
        public String[] getScroll_message() {
            return scroll_message;
        }

        public void setScroll_message(String[] scroll_message) {
            this.scroll_message = scroll_message;
        }

        public int getIs_sec_kill() {
            return is_sec_kill;
        }

        public void setIs_sec_kill(int is_sec_kill) {
            this.is_sec_kill = is_sec_kill;
        }

        /**
         * true_sales_count and sales_count_text are ints, while sales_count further down is a
         * String; they are three separate fields, and none is derived from another.
         */
        public int getTrue_sales_count() {
            return true_sales_count;
        }

        public void setTrue_sales_count(int true_sales_count) {
            this.true_sales_count = true_sales_count;
        }

        public int getSales_count_text() {
            return sales_count_text;
        }

        public void setSales_count_text(int sales_count_text) {
            this.sales_count_text = sales_count_text;
        }





        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        /**
         * collection_num is a String, as is is_collection below, so a count or flag must be parsed
         * by the caller and is null when absent.
         */
        private String collection_num;

        public void setOriginal_imgs(List<ImgEntity> original_imgs) {
            this.original_imgs = original_imgs;
        }

        /**
         * original_img is a single image string, separate from the original_imgs list of
         * ImgEntity; setting one leaves the other unchanged.
         */
        private String original_img;
        private String down_price;
        private List<ImgEntity> original_imgs;

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public void setCollection_num(String collection_num) {
            this.collection_num = collection_num;
        }


        /**
         * service and defaultAddress both use TitleDescEntity, one as a list and one as a single
         * value.
         */
        public void setService(List<TitleDescEntity> service) {
            this.service = service;
        }

        public void setDefaultAddress(TitleDescEntity defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public void setLabel(List<LabelBean> label) {
            this.label = label;
        }

        public void setGoods_detail(GoodsDetailBean goods_detail) {
            this.goods_detail = goods_detail;
        }

        /**
         * The combined goods reuse ShopEntity, the same item type that GiftInfo.goods_list holds.
         */
        public List<ShopEntity> getGoods_combined_list() {
            return goods_combined_list;
        }

        public void setGoods_combined_list(List<ShopEntity> goods_combined_list) {
            this.goods_combined_list = goods_combined_list;
        }

        public GoodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public TitleDescEntity getDefaultAddress() {
            return defaultAddress;
        }

        public List<TitleDescEntity> getService() {
            return service;
        }

        private String is_collection;

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public String getCollection_num() {
            return collection_num;
        }

        public List<ImgEntity> getOriginal_imgs() {
            return original_imgs;
        }

        public String getOriginal_img() {
            return original_img;
        }

        private List<ShopEntity> goods_combined_list;
        /**
         * goods_spu_id and spu_code are separate String fields with their own accessors, and
         * neither is set from the other.
         */
        private String goods_spu_id;

        public String getGoods_spu_id() {
            return goods_spu_id;
        }

        public void setGoods_spu_id(String goods_spu_id) {
            this.goods_spu_id = goods_spu_id;
        }

        private ShipperInfo shipper_info;
        private GoodsDetailBean goods_detail;
        private GiftInfo gift_info_data;
        /**
         * store_price is a String whose getter and setter sit near the end of DataBean.
         */
        private String store_price;

        private String spec_name;
        /**
         * Shipper name and logo string, reached through getShipper_info, which returns null when
         * no shipper was set.
         */
        public static class ShipperInfo{
            private String shipper;
            private String logo;

            public String getShipper() {
                return shipper;
            }

            public void setShipper(String shipper) {
                this.shipper = shipper;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
        /**
         * Has only getters, so its four String fields can be filled from outside the class only by
         * reflection.
         */
        public static class GoodsDetailBean{
            private String brand_name;
            private String suggested_price;
            private String bar_code;
            private String validity_time;

            public String getSuggested_price() {
                return suggested_price;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBar_code() {
                return bar_code;
            }

            public String getValidity_time() {
                return validity_time;
            }
        }

        /**
         * One image entry, which stores its type and name next to the url so callers can pick or
         * label each url in original_imgs.
         */
        public static class ImgEntity {
            private String type;
            private String url;
            private String name;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        private int cart_count;
        private int is_goods_arrival_notice;
        private int spu_stock;
        private String[] scroll_message;

        /**
         * cat_id1 and cat_id2 have their setters here and their getters further down; both are
         * Strings.
         */
        public void setCat_id1(String cat_id1) {
            this.cat_id1 = cat_id1;
        }

        public void setCat_id2(String cat_id2) {
            this.cat_id2 = cat_id2;
        }

        private int is_sec_kill;
        private int true_sales_count;
        private int sales_count_text;
        private int is_promotion;
        private String goods_price_label;
        private String seckill_start_time;
        private String seckill_end_time;
        private GoodsSecKillStep goods_seckill_activity_step;
        private String goods_unit;
        private String spu_code;

        private ShopInfoEntity.ShopInfoData shop_info;

        /**
         * start_time and end_time are primitive longs, so an unset step reads as 0 for both rather
         * than null; in that case end minus start is 0.
         */
        public static class GoodsSecKillStep {
            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            private long start_time;
            private long end_time;

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }
        }
        /**
         * Gift activity details: condition, title, desc and rule text, start and end times as
         * Strings, and a goods_list of ShopEntity items.
         */
        public static class GiftInfo{
            private String condition;
            private String desc;
            private String end_time;
            private String gift_activity_id;
            private String rule_txt;
            private String start_time;
            private String title;

            public String getGift_activity_id() {
                return gift_activity_id;
            }

            public void setGift_activity_id(String gift_activity_id) {
                this.gift_activity_id = gift_activity_id;
            }

            /**
             * Null until setGoods_list runs; the setter stores the list it is given without
             * copying it.
             */
            private List<ShopEntity> goods_list;

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getRule_txt() {
                return rule_txt;
            }

            public void setRule_txt(String rule_txt) {
                this.rule_txt = rule_txt;
            }

            public List<ShopEntity> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<ShopEntity> goods_list) {
                this.goods_list = goods_list;
            }


        }

        /**
         * The fields from here to goods_name hold counts, flags and ids as Strings, among them
         * is_on_sale, is_new and is_show, so an unset one reads as null rather than as a number.
         */
        private List<LabelBean> label;
        private String click_count;
        private String sales_count;
        private String goods_content;
        private String store_id;
        private String is_on_sale;
        private String is_new;
        private String is_show;
        private String sort_order;
        private String goods_status;
        private String remark;
        private String cat_id1;
        private String cat_id2;
        private String brand_id;
        private String goods_name;

        /**
         * defaultAddress is the one camelCase field among snake_case ones, and its accessors are
         * getDefaultAddress and setDefaultAddress.
         */
        private TitleDescEntity defaultAddress;
        private List<TitleDescEntity> service;

        public String getCat_id1() {
            return cat_id1;
        }

        public String getCat_id2() {
            return cat_id2;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getClick_count() {
            return click_count;
        }

        public void setClick_count(String click_count) {
            this.click_count = click_count;
        }

        public String getSales_count() {
            return sales_count;
        }

        public void setSales_count(String sales_count) {
            this.sales_count = sales_count;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(String goods_content) {
            this.goods_content = goods_content;
        }

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getSort_order() {
            return sort_order;
        }

        public void setSort_order(String sort_order) {
            this.sort_order = sort_order;
        }

        /**
         * goods_status is a String kept apart from is_on_sale and is_show, and nothing here
         * derives one of them from the others.
         */
        public String getGoods_status() {
            return goods_status;
        }

        public void setGoods_status(String goods_status) {
            this.goods_status = goods_status;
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

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        /**
         * spu_code has its own field and setter, separate from goods_spu_id.
         */
        public String getSpu_code() {
            return spu_code;
        }

        public void setSpu_code(String spu_code) {
            this.spu_code = spu_code;
        }
    }
}
