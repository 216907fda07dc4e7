// Stands in for Alibaba OSS's OSSCredentialProvider (own code written from the callers, not recalled from the library).
package com.alibaba.sdk.android.oss.common.auth;

/**
 * Gives the access key id that an OSSClient names in its requests.
 */
public interface OSSCredentialProvider {

    String getAccessKeyId();
}
