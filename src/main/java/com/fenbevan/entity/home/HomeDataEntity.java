/*
 * Models a home-screen payload as one DataBean, reached through getData and setData, which groups
 * item lists, promo groups and small settings beans. One item shape, BannersBean, is reused by the
 * banners, icons, ads, label, block, must_buy, brands and limited lists and inside
 * GoodsSecKillBean and BrandsNew, so a change to its fields reaches every section. Getters return
 * the stored references, so lists and nested beans are shared with callers rather than copied.
 * Only the outer class, DataBean, BannersBean and BannersBeanList implement Serializable; the
 * other nested types do not, which matters if a DataBean with those fields set is written with
 * Java serialization.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;
import com.fenbevan.entity.home.global.UpdateAppEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field to BaseCallbackBean; data is null until setData is called or the field
 * is filled by reflection, so callers must check getData before reading any section.
 */
public class HomeDataEntity extends BaseCallbackBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each section field starts as null and stays null unless set, so an absent section reads as
     * null rather than as an empty list; setters replace the reference and never merge with what
     * was there.
     */
    public static class DataBean implements Serializable {

        private String customer_phone;//客服电话


        public String getCustomer_phone() {
            return customer_phone;
        }
        public void setCustomer_phone() {
            this.customer_phone = customer_phone;
        }

        /**
         * Holds scan_switch and tip as plain strings; nothing here parses scan_switch, so how a
         * given value turns scanning on or off is decided by the code that reads it. The lowercase
         * class name is legal Java and is the type the scan_barcode_switch field refers to.
         */
        public static class scanBarcodeSwitch {
            private String scan_switch;

            public String getScan_switch() {
                return scan_switch;
            }

            public void setScan_switch(String scan_switch) {
                this.scan_switch = scan_switch;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            private String tip;


        }

        private scanBarcodeSwitch scan_barcode_switch;

        public scanBarcodeSwitch getScan_barcode_switch() {
            return scan_barcode_switch;
        }

        public void setScan_barcode_switch(scanBarcodeSwitch scan_barcode_switch) {
            this.scan_barcode_switch = scan_barcode_switch;
        }

        /**
         * Carries only tag_name and is reached through getHot; a missing hot section leaves getHot
         * returning null, not a HotBean with a null tag.
         */
        public static class HotBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }
        }

        /**
         * One shape serves four DataBean fields (goods_special_price, goods_seckill,
         * goods_seckill_time and goods_combined), so a field added here appears in all four
         * groups. It joins display strings (label, title and four title image fields) with
         * goods_list, whose entries are BannersBean items, and with goods_seckill_activity_step, a
         * list of GoodsSecKillStep time windows.
         */
        public static class GoodsSecKillBean {
            private String label;
            private String title_img;
            private List<BannersBean> goods_list;
            private String title_img2;
            private List<GoodsSecKillStep> goods_seckill_activity_step;

            /**
             * Accessors may sit above the fields they touch, because Java resolves fields anywhere
             * in the class body.
             */
            public String getTitle_img_right() {
                return title_img_right;
            }

            public void setTitle_img_right(String title_img_right) {
                this.title_img_right = title_img_right;
            }

            public String getTitle_img_left() {
                return title_img_left;
            }

            public void setTitle_img_left(String title_img_left) {
                this.title_img_left = title_img_left;
            }

            private String title_img_right;
            private String title_img_left;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            private String title;

            public List<GoodsSecKillStep> getGoods_seckill_activity_step() {
                return goods_seckill_activity_step;
            }

            public void setGoods_seckill_activity_step(List<GoodsSecKillStep> goods_seckill_activity_step) {
                this.goods_seckill_activity_step = goods_seckill_activity_step;
            }

            public String getTitle_img2() {
                return title_img2;
            }

            public void setTitle_img2(String title_img2) {
                this.title_img2 = title_img2;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTitle_img(String title_img) {
                this.title_img = title_img;
            }

            public void setGoods_list(List<BannersBean> goods_list) {
                this.goods_list = goods_list;
            }

            public String getLabel() {
                return label;
            }

            public String getTitle_img() {
                return title_img;
            }

            public List<BannersBean> getGoods_list() {
                return goods_list;
            }
        }

        /**
         * Stores a step label with start_time and end_time as long primitives, so an unset time
         * reads as 0 and cannot be told apart from an explicit zero. No check ties the two values
         * together, so an end_time before start_time is stored as given.
         */
        public static class GoodsSecKillStep {
            private String step;

            public String getStep() {
                return step;
            }

            public void setStep(String step) {
                this.step = step;
            }

            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            private long start_time;
            private long end_time;
        }


        /**
         * Groups a left_img and a right_img with brand_list, a list of BannersBean entries, for
         * the brands_new field; unlike brands, which is a bare list, this keeps the images and the
         * entries together.
         */
        public static class BrandsNew {
            private String left_img;
            private String right_img;

            public String getLeft_img() {
                return left_img;
            }

            public void setLeft_img(String left_img) {
                this.left_img = left_img;
            }

            public String getRight_img() {
                return right_img;
            }

            public void setRight_img(String right_img) {
                this.right_img = right_img;
            }

            public List<BannersBean> getBrand_list() {
                return brand_list;
            }

            public void setBrand_list(List<BannersBean> brand_list) {
                this.brand_list = brand_list;
            }

            private List<BannersBean> brand_list;
        }

        /**
         * The shared item record for every list in DataBean. All prices (sku_price, seckill_price,
         * ta_price, suggested_price) are strings, so no arithmetic, rounding or format check
         * happens here; code that compares or sums them must parse them first, and a null or
         * non-numeric value passes through unchanged. Jump data exists twice, as the jumpSet bean
         * and as the jump_tpl and jump_param strings, and nothing here keeps the two in step.
         */
        public static class BannersBean implements Serializable {
            private String sku_name;
            private String sku_price;
            private String seckill_price;
            private String original_img;
            private String goods_unit;
            private String ta_price;
            private String suggested_price;
            private String title;
            private String imageUrl;
            private JumpSetBean jumpSet;
            private String background_color;

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            /**
             * isSelect is the only non-string state and defaults to false; because lists are
             * handed out by reference, flipping it on an item taken from one getter is seen by
             * every holder of that same item.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            private boolean isSelect;

            /**
             * jump_tpl and jump_param are separate strings; a template without its param, or the
             * reverse, is stored as given, since neither setter checks the other.
             */
            private String jump_tpl;
            private String jump_param;
            private String brand_id;

            public String getJump_tpl() {
                return jump_tpl;
            }

            public void setJump_tpl(String jump_tpl) {
                this.jump_tpl = jump_tpl;
            }

            public String getJump_param() {
                return jump_param;
            }

            public void setJump_param(String jump_param) {
                this.jump_param = jump_param;
            }


            public String getTa_price() {
                return ta_price;
            }

            public void setTa_price(String ta_price) {
                this.ta_price = ta_price;
            }

            public String getSuggested_price() {
                return suggested_price;
            }

            public void setSuggested_price(String suggested_price) {
                this.suggested_price = suggested_price;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public void setSeckill_price(String seckill_price) {
                this.seckill_price = seckill_price;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public void setSku_price(String sku_price) {
                this.sku_price = sku_price;
            }

            public void setBackground_color(String background_color) {
                this.background_color = background_color;
            }

            public String getBackground_color() {
                return background_color;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public String getSeckill_price() {
                return seckill_price;
            }

            public String getSku_name() {
                return sku_name;
            }

            public String getSku_price() {
                return sku_price;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }


            public JumpSetBean getJumpSet() {
                return jumpSet;
            }

            public void setJumpSet(JumpSetBean jumpSet) {
                this.jumpSet = jumpSet;
            }

        }

        /**
         * limited and the lists below hold BannersBean items; each setter stores the given list
         * reference without copying, so later changes to the caller's list show up here.
         */
        private List<BannersBean> limited;
        public void setLimited(List<BannersBean> limited) {
            this.limited = limited;
        }

        private List<BannersBean> label;
        private List<BannersBean> block;
        private List<BannersBean> must_buy;
        private List<BannersBean> brands;
        /**
         * These fields share the GoodsSecKillBean shape with goods_combined; they differ only in
         * which name the payload fills, not in any type or behaviour here.
         */
        private GoodsSecKillBean goods_special_price;
        private GoodsSecKillBean goods_seckill;
        private GoodsSecKillBean goods_seckill_time;
        public void setBrands(List<BannersBean> brands) {
            this.brands = brands;
        }

        private HotBean hot;
        private BrandsNew brands_new;//品牌
        private GoodsSecKillBean goods_combined;

        public void setMust_buy(List<BannersBean> must_buy) {
            this.must_buy = must_buy;
        }

        public void setBlock(List<BannersBean> block) {
            this.block = block;
        }

        public void setLabel(List<BannersBean> label) {
            this.label = label;
        }

        public List<BannersBean> getLabel() {
            return label;
        }

        public List<BannersBean> getBlock() {
            return block;
        }

        public List<BannersBean> getMust_buy() {
            return must_buy;
        }

        public List<BannersBean> getBrands() {
            return brands;
        }

        public List<BannersBean> getLimited() {
            return limited;
        }

        private UpdateAppEntity version_upgrade;

        public UpdateAppEntity getVersion_upgrade() {
            return version_upgrade;
        }

        public BrandsNew getBrands_new() {
            return brands_new;
        }

        public void setBrands_new(BrandsNew brands_new) {
            this.brands_new = brands_new;
        }

        public GoodsSecKillBean getGoods_special_price() {
            return goods_special_price;
        }

        public void setGoods_special_price(GoodsSecKillBean goods_special_price) {
            this.goods_special_price = goods_special_price;
        }

        public GoodsSecKillBean getGoods_seckill() {
            return goods_seckill;
        }

        public void setGoods_seckill(GoodsSecKillBean goods_seckill) {
            this.goods_seckill = goods_seckill;
        }

        public GoodsSecKillBean getGoods_seckill_time() {
            return goods_seckill_time;
        }

        public void setGoods_seckill_time(GoodsSecKillBean goods_seckill_time) {
            this.goods_seckill_time = goods_seckill_time;
        }

        public HotBean getHot() {
            return hot;
        }

        public void setHot(HotBean hot) {
            this.hot = hot;
        }

        public GoodsSecKillBean getGoods_combined() {
            return goods_combined;
        }

        public void setGoods_combined(GoodsSecKillBean goods_combined) {
            this.goods_combined = goods_combined;
        }

        /**
         * Pairs an int ClassicID with desc and title strings, and ClassicID reads as 0 when unset.
         * The field name starts with a capital letter while its accessors are getClassicID and
         * setClassicID, so tools that map by field name see ClassicID and JavaBeans introspection
         * of the accessors sees classicID.
         */
        public static class ClassicTab {
            private int ClassicID;
            private String desc;

            public void setClassicID(int classicID) {
                ClassicID = classicID;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getClassicID() {
                return ClassicID;
            }

            public String getDesc() {
                return desc;
            }

            public String getTitle() {
                return title;
            }

            private String title;
        }

        /**
         * store_id is an int, so an absent id reads as 0, while store_name is a string and reads
         * as null when absent; defaultStore holds one StoreBean and is null until set.
         */
        public static class StoreBean {
            private int store_id;
            private String store_name;

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public int getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }
        }

        /**
         * Writes the classicTabs list declared further down and stores the reference as given.
         */
        public void setClassicTabs(List<ClassicTab> classicTabs) {
            this.classicTabs = classicTabs;
        }

        private StoreBean defaultStore;

        public void setVersion_upgrade(UpdateAppEntity version_upgrade) {
            this.version_upgrade = version_upgrade;
        }

        public void setDefaultStore(StoreBean defaultStore) {
            this.defaultStore = defaultStore;
        }

        public StoreBean getDefaultStore() {
            return defaultStore;
        }


        private List<ClassicTab> classicTabs;

        public List<ClassicTab> getClassicTabs() {
            return classicTabs;
        }

        /**
         * ads, banners and icons follow the same pattern as the lists above: getter and setter
         * pass the list reference straight through, and an absent section stays null.
         */
        private List<BannersBean> ads;

        public List<BannersBean> getAds() {
            return ads;
        }

        public void setAds(List<BannersBean> ads) {
            this.ads = ads;
        }

        private List<BannersBean> banners;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        private List<BannersBean> icons;

        public List<BannersBean> getIcons() {
            return icons;
        }

        public void setIcons(List<BannersBean> icons) {
            this.icons = icons;
        }

    }

    /**
     * Wraps a List of DataBean.BannersBean in a Serializable holder, because java.util.List itself
     * does not extend Serializable. The items inside are BannersBean, which is Serializable, and
     * the list implementation chosen by the caller must be Serializable too for Java serialization
     * to succeed.
     */
    public static class BannersBeanList implements Serializable{
        private List<DataBean.BannersBean> beanList;

        public List<DataBean.BannersBean> getBeanList() {
            return beanList;
        }

        public void setBeanList(List<DataBean.BannersBean> beanList) {
            this.beanList = beanList;
        }
    }
}
