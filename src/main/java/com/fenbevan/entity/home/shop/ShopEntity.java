/*
 * Holds one goods record as plain mutable state with no checks, defaults or derived values, apart
 * from the selection flag starting false. Every field is private and has a plain getter and
 * setter. Most quantities and prices are Strings, so any arithmetic or comparison is left to
 * callers. A few counters are ints and read 0 until set. gift_info and goods_combined_list hold
 * further ShopEntity objects, so one instance can describe a tree of goods, and an Activity_label
 * object hangs off each record. Accessors keep the underscored field names, so JavaBeans property
 * names match the fields, e.g. getSku_code gives the property sku_code.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.global.LabelBean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every
 * String, List and Activity_label field null, every int 0 and isSelect false, and callers fill it
 * only through the setters.
 */
public class ShopEntity {
    /**
     * Kept as text although it names an ordering; comparing these Strings directly would put "10"
     * before "9", so a caller that sorts by it must parse the value first.
     */
    private String sort_order;
    private String r_id;
    private String goods_status;
    private String tip_color1;
    private String tip_color2;
    private String send_num;
    private String is_new;
    private String is_hot;
    /**
     * Held apart from goods_spu_id and spu_code; no method copies one into another, so each must
     * be set on its own.
     */
    private String spu_id;
    private String stock;
    /**
     * Stored separately from goods_combined_list and not tied to it here, so a nonzero value does
     * not mean the list is set, and getGoods_combined_list can still return null.
     */
    private int is_combined;
    private String down_price;
    private int is_sec_kill_goods_notice;
    /**
     * Each entry is itself a ShopEntity with the full field set, so gifts may nest further;
     * setGift_info stores the list reference it is given, so later changes to that list show
     * through this object.
     */
    private List<ShopEntity> gift_info;
    /**
     * An int, unlike the String stock and spu_stock_t, so it reads 0 both when never set and when
     * set to zero, and the two cases cannot be told apart from this object.
     */
    private int sku_stock;//库存
    private String sku_unit;//单位
    private String tip;
    private int often_type;
    private String is_collection;
    private String goods_spu_id;
    private String is_show;
    private String seckil_price;
    private String seckil_id;
    /**
     * Held as text, as is max_buy, so a caller comparing a wanted quantity must parse both;
     * nothing here checks that min_buy is at most max_buy or that either is a number.
     */
    private String min_buy;//最小起订量
    private String max_buy;//最大购买量
    private String goods_name;
    private String sku_code;
    private String sku_name;
    /**
     * Same shape as gift_info: entries are full ShopEntity objects, the list is kept by reference
     * as passed in, and it stays null until set.
     */
    private List<ShopEntity> goods_combined_list;
    private String sales_count;
    private String store_count;
    private String spu_stock_t;
    private String spu_code;
    private int spu_stock;
    /**
     * A single nested label object, separate from the label list of LabelBean declared further
     * down; the two are set and read independently.
     */
    private Activity_label activity_label;
    private String is_gift;
    private String only_in_ta;
    private String store_id;
    /**
     * Two category id groups exist, cat_id1 to cat_id2 and cate_id1 to cate_id3; they are stored
     * independently with no mapping between them.
     */
    private String cat_id1;
    private String cat_id2;
    private String original_img;
    private String store_price;
    private String keywords;
    private String click_count;
    private String brand_id;
    private String goods_content;
    private String is_on_sale;
    private String goods_unit;
    private String volume;
    private String goods_sku_id;
    private String remark;
    private String bar_code;
    private String weight;
    private String is_delete;
    /**
     * One of several independent price Strings, along with store_price, down_price, seckil_price,
     * line_price, suggested_price, real_price and ta_price; no method here picks among them or
     * computes one from another, so choosing which price to show is left to callers.
     */
    private String price;
    private String cate_id1;
    private String cate_id2;
    private String cate_id3;
    /**
     * Camel-case unlike most fields, so its bean property is isShowLinePrice; it sits beside
     * line_price, but no method here reads one to decide on the other.
     */
    private int isShowLinePrice;
    private int limit_stock;
    private String collection_count;
    private int speed;
    private String step;
    private String total;
    /**
     * The explicit false equals the Java default. Under JavaBeans naming, the accessors isSelect
     * and setSelect expose this as a property called select, not isSelect.
     */
    private boolean isSelect = false;
    /**
     * An int, so an item never given a count reads 0; nothing in this class keeps it in step with
     * isSelect, total or the stock fields.
     */
    private int cart_count;
    private String type;
    /**
     * Both seckill times are plain text with no parsing, so their format, and whether start comes
     * before end, are left to whoever sets and reads them.
     */
    private String seckill_start_time;
    private String seckill_end_time;
    private String surplus;
    private String line_price;
    private String suggested_price;
    private String platform_type;
    private String goods_price_label;
    /**
     * Null until setLabel is called; the list reference is stored as given.
     */
    private List<LabelBean> label;
    private String real_price;
    private String ta_price;
    private String production_time;

    public String getProduction_time() {
        return production_time;
    }

    public void setProduction_time(String production_time) {
        this.production_time = production_time;
    }

    public String getTa_price() {
        return ta_price;
    }

    public void setTa_price(String ta_price) {
        this.ta_price = ta_price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public List<ShopEntity> getGift_info() {
        return gift_info;
    }

    public void setGift_info(List<ShopEntity> gift_info) {
        this.gift_info = gift_info;
    }

    public String getSend_num() {
        return send_num;
    }

    public void setSend_num(String send_num) {
        this.send_num = send_num;
    }

    public String getTip_color1() {
        return tip_color1;
    }

    public void setTip_color1(String tip_color1) {
        this.tip_color1 = tip_color1;
    }

    public String getTip_color2() {
        return tip_color2;
    }

    public void setTip_color2(String tip_color2) {
        this.tip_color2 = tip_color2;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getOften_type() {
        return often_type;
    }

    public void setOften_type(int often_type) {
        this.often_type = often_type;
    }

    public int getIsShowLinePrice() {
        return isShowLinePrice;
    }

    public void setIsShowLinePrice(int isShowLinePrice) {
        this.isShowLinePrice = isShowLinePrice;
    }

    public int getLimit_stock() {
        return limit_stock;
    }

    public void setLimit_stock(int limit_stock) {
        this.limit_stock = limit_stock;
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

    public int getIs_sec_kill_goods_notice() {
        return is_sec_kill_goods_notice;
    }

    public void setIs_sec_kill_goods_notice(int is_sec_kill_goods_notice) {
        this.is_sec_kill_goods_notice = is_sec_kill_goods_notice;
    }

    public String getDown_price() {
        return down_price;
    }

    public void setDown_price(String down_price) {
        this.down_price = down_price;
    }

    public String getSeckil_id() {
        return seckil_id;
    }

    public void setSeckil_id(String seckil_id) {
        this.seckil_id = seckil_id;
    }

    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getGoods_price_label() {
        return goods_price_label;
    }

    public void setGoods_price_label(String goods_price_label) {
        this.goods_price_label = goods_price_label;
    }

    public String getLine_price() {
        return line_price;
    }

    public void setLine_price(String line_price) {
        this.line_price = line_price;
    }

    public String getSuggested_price() {
        return suggested_price;
    }

    public void setSuggested_price(String suggested_price) {
        this.suggested_price = suggested_price;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public List<ShopEntity> getGoods_combined_list() {
        return goods_combined_list;
    }

    public void setGoods_combined_list(List<ShopEntity> goods_combined_list) {
        this.goods_combined_list = goods_combined_list;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getIs_combined() {
        return is_combined;
    }

    public void setIs_combined(int is_combined) {
        this.is_combined = is_combined;
    }

    /**
     * From here a run of setters appears ahead of their getters, which come later in the class;
     * method order has no effect on behaviour.
     */
    public void setSpu_stock(int spu_stock) {
        this.spu_stock = spu_stock;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    /**
     * Writes a field declared near the end of the class; Java allows a field to be used before its
     * declaration in the body.
     */
    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setSpu_id(String spu_id) {
        this.spu_id = spu_id;
    }

    public void setGoods_sku_id(String goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSku_stock(int sku_stock) {
        this.sku_stock = sku_stock;
    }

    public void setMin_buy(String min_buy) {
        this.min_buy = min_buy;
    }

    public void setMax_buy(String max_buy) {
        this.max_buy = max_buy;
    }

    public void setSeckil_price(String seckil_price) {
        this.seckil_price = seckil_price;
    }

    public void setSku_unit(String sku_unit) {
        this.sku_unit = sku_unit;
    }

    /**
     * Reads the same field as getRealprice further down, so both always return the same value,
     * though they expose different bean property names, real_price and realprice.
     */
    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public String getCate_id1() {
        return cate_id1;
    }

    public void setCate_id1(String cate_id1) {
        this.cate_id1 = cate_id1;
    }

    public String getCate_id2() {
        return cate_id2;
    }

    public void setCate_id2(String cate_id2) {
        this.cate_id2 = cate_id2;
    }

    public String getCate_id3() {
        return cate_id3;
    }

    public void setCate_id3(String cate_id3) {
        this.cate_id3 = cate_id3;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(String collection_count) {
        this.collection_count = collection_count;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getOnly_in_ta() {
        return only_in_ta;
    }

    public void setOnly_in_ta(String only_in_ta) {
        this.only_in_ta = only_in_ta;
    }

    public String getIs_gift() {
        return is_gift;
    }

    public void setIs_gift(String is_gift) {
        this.is_gift = is_gift;
    }

    public Activity_label getActivity_label() {
        return activity_label;
    }

    public void setActivity_label(Activity_label activity_label) {
        this.activity_label = activity_label;
    }

    public String getSpu_stock_t() {
        return spu_stock_t;
    }

    public void setSpu_stock_t(String spu_stock_t) {
        this.spu_stock_t = spu_stock_t;
    }

    /**
     * A second, read-only path to real_price; there is no setRealprice, so under bean
     * introspection the realprice property has no writer.
     */
    public String getRealprice() {
        return real_price;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public int getSpeed() {
        return speed;
    }

    public String getSku_unit() {
        return sku_unit;
    }

    public String getSeckil_price() {
        return seckil_price;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * Only overwrites the flag; no other field, such as cart_count, changes when the selection
     * changes.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getGoods_sku_id() {
        return goods_sku_id;
    }

    public String getBar_code() {
        return bar_code;
    }

    public String getWeight() {
        return weight;
    }

    public int getSku_stock() {
        return sku_stock;
    }

    public String getMin_buy() {
        return min_buy;
    }

    public String getMax_buy() {
        return max_buy;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public String getTotal() {
        return total;
    }

    public String getSku_code() {
        return sku_code;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Declared after the methods that use them, which Java permits. Both stay null until their
     * setters run.
     */
    private String spec_key;
    private String spec_name;

    public int getSpu_stock() {
        return spu_stock;
    }

    public String getSpu_code() {
        return spu_code;
    }

    public void setSpu_code(String spu_code) {
        this.spu_code = spu_code;
    }

    public String getGoods_spu_id() {
        return goods_spu_id;
    }

    public void setGoods_spu_id(String goods_spu_id) {
        this.goods_spu_id = goods_spu_id;
    }

    public String getCat_id1() {
        return cat_id1;
    }

    public void setCat_id1(String cat_id1) {
        this.cat_id1 = cat_id1;
    }

    public String getCat_id2() {
        return cat_id2;
    }

    public void setCat_id2(String cat_id2) {
        this.cat_id2 = cat_id2;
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

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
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
     * 商品标签
     */
    public static class Activity_label {

        /**
         * All four values are raw Strings with no parsing or format check, and each stays null
         * until its setter is called.
         */
        private String title;
        private String color;
        private String bg_color;
        private String icon;

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getColor() {
            return this.color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBg_color() {
            return this.bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        /**
         * The one-line accessors behave like the multi-line ones above them.
         */
        public String getIcon() { return icon; }

        public void setIcon(String icon) { this.icon = icon; }
    }
}
