/*
 * Holds a brand-list result: the outer class carries one nested BrandListData grouping three
 * lists, namely banner entries reused from HomeDataEntity, category beans and shop items. The
 * accessors only store and return references, so every field stays null until its setter runs.
 */
package com.fenbevan.entity.home.topic;

import com.fenbevan.entity.home.HomeDataEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.order.CateListBean;
import com.fenbevan.entity.home.shop.ShopEntity;

import java.util.List;

public class BrandListEntity extends BaseCallbackBean{

    /**
     * Null until setData is called; getData returns this same instance, so callers check it before
     * reaching any list.
     */
    private BrandListData data;
    public static class BrandListData {

        private List<HomeDataEntity.DataBean.BannersBean> brand_list;
        private List<CateListBean> cate;
        private List<ShopEntity> goods_list;

        public List<HomeDataEntity.DataBean.BannersBean> getBrand_list() {
            return brand_list;
        }

        public void setBrand_list(List<HomeDataEntity.DataBean.BannersBean> brand_list) {
            this.brand_list = brand_list;
        }

        public List<CateListBean> getCate() {
            return cate;
        }

        public void setCate(List<CateListBean> cate) {
            this.cate = cate;
        }

        public List<ShopEntity> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<ShopEntity> goods_list) {
            this.goods_list = goods_list;
        }
    }

    public BrandListData getData() {
    return data;
}

    public void setData(BrandListData data) {
        this.data = data;
    }
}
