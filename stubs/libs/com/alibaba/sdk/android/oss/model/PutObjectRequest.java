// Stands in for Alibaba OSS's PutObjectRequest (own code written from the callers, not recalled from the library).
package com.alibaba.sdk.android.oss.model;

/**
 * Upload of the file at uploadFilePath as object objectKey of bucket bucketName.
 */
public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }
}
