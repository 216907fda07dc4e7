/*
 * Holds a money limit as text plus a numeric amount and a repeat count, both 0 by default.
 */
package com.fenbevan.entity.home.order;

public class ConditionBean {
    /**
     * Public and also exposed through a getter and setter, so writing the field directly bypasses
     * setMoney_limit.
     */
    public String money_limit;

    /**
     * A float, so amounts with cents are held approximately.
     */
    private float money;
    private int repeat;

    public String getMoney_limit() {
        return money_limit;
    }

    public void setMoney_limit(String money_limit) {
        this.money_limit = money_limit;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
