// Stands in for Alibaba OSS's PutObjectResult (own code written from the callers, not recalled from the library).
package com.alibaba.sdk.android.oss.model;

/**
 * The server's answer to a stored upload.
 */
public class PutObjectResult {
    private final int statusCode;

    public PutObjectResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
