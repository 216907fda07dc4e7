// Stand-in for Sobot's order card (com.sobot.chat): an order sent into the customer-service chat.
package com.sobot.chat.api.model;

import java.util.List;

/**
 * Four fields with setters only; Sobot's order card holds more and has getters.
 */
public class OrderCardContentModel {

    private String orderCode;
    private String goodsCount;
    private boolean autoSend;
    private List<Goods> goods;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public static class Goods {

        private final String name;
        private final String pictureUrl;

        public Goods(String name, String pictureUrl) {
            this.name = name;
            this.pictureUrl = pictureUrl;
        }
    }
}
