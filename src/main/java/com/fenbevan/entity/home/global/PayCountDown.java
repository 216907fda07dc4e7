/*
 * Holds payment countdown data: a show flag, a timestamp, a payment status and a remaining time.
 */
package com.fenbevan.entity.home.global;

public class PayCountDown {

    private int is_show;
    private long real_time;
    private int pay_status;
    /**
     * A double while real_time is a long, so mixing them in arithmetic promotes the result to
     * double.
     */
    private double remainder_time;

    public long getReal_time() {
        return real_time;
    }

    /**
     * The only setter here, so real_time is the one field that can be changed through the API.
     */
    public void setReal_time(long real_time) {
        this.real_time = real_time;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getPay_status() {
        return pay_status;
    }

    public double getRemainder_time() {
        return remainder_time;
    }

}
