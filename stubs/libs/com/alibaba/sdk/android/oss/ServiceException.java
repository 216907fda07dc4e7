// Stands in for Alibaba OSS's ServiceException (own code written from the callers, not recalled from the library).
package com.alibaba.sdk.android.oss;

/**
 * An upload that the server refused; carries its HTTP status and the body it answered.
 */
public class ServiceException extends Exception {
    private final int statusCode;

    public ServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
