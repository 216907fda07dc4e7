/*
 * Wraps one gift activity in data and keeps the qualifying goods and the gift goods in two
 * separate lists of the shared goods type.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * A gift activity: the goods that earn the gift, the gift goods, its time and rule.
 */
public class MoreGiftEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Start and end are plain text; nothing here parses them or checks their order.
         */
        private String start_time;
        private String end_time;
        private String rule_txt;
        /**
         * Both lists hold ShopEntity, so the same goods row code can show either.
         */
        private List<ShopEntity> goods_list;
        private List<ShopEntity> gift_activity_goods;

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRule_txt() {
            return rule_txt;
        }

        public List<ShopEntity> getGoods_list() {
            return goods_list;
        }

        public List<ShopEntity> getGift_activity_goods() {
            return gift_activity_goods;
        }
    }
}
