// Stands in for Alibaba OSS's ClientException (own code written from the callers, not recalled from the library).
package com.alibaba.sdk.android.oss;

/**
 * An upload that failed on this side: the file could not be read or the server not reached.
 */
public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
