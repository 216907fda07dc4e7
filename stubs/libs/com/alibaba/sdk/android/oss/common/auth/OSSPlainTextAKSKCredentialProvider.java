// Stands in for Alibaba OSS's OSSPlainTextAKSKCredentialProvider (own code written from the callers, not recalled from the library).
package com.alibaba.sdk.android.oss.common.auth;

/**
 * A fixed access key id and secret. The stand-in server checks no signature, so the secret is
 * not used.
 */
public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {
    private final String accessKeyId;

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
    }

    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }
}
