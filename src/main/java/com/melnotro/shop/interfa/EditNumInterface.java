/*
 * A single-method listener, so it can be passed as a lambda.
 */
package com.melnotro.shop.interfa;

/**
 * Told by CartEditNumLayout each time its number changes, with the kind of change that made it.
 */
public interface EditNumInterface {
    void editNum(int changeType);
}
