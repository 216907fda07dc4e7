/*
 * Holds one label and amount pair of an order's price lines, both as display text with no setters.
 */
package com.fenbevan.entity.home.global;

/**
 * One price line of an order: a label and its amount.
 */
public class OrderMessageEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
