// Stands in for Alibaba OSS's OSSClient (own code written from the callers, not recalled from the library).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Stores objects on the server at endpoint, path style: the object objectKey of bucket bucket is
 * sent with "PUT endpoint/bucket/objectKey" (body: the file's bytes) and served afterwards at that
 * same URL. An endpoint without a scheme is taken as http.
 */
public class OSSClient {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration configuration;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, new ClientConfiguration());
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        String url = endpoint.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        this.endpoint = url;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration == null ? new ClientConfiguration() : configuration;
    }

    /**
     * Uploads the request's file; blocks until the server has answered.
     */
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File file = new File(request.getUploadFilePath());
        if (!file.isFile()) {
            throw new ClientException("no file to upload at " + file.getPath(), null);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(
                    presignPublicObjectURL(request.getBucketName(), request.getObjectKey())).openConnection();
            connection.setConnectTimeout(configuration.getConnectionTimeout());
            connection.setReadTimeout(configuration.getSocketTimeout());
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            connection.setRequestProperty("Content-Type", contentType == null ? "application/octet-stream" : contentType);
            if (credentialProvider != null && credentialProvider.getAccessKeyId() != null) {
                // Sends only the key id, with no signature; the real client signs each request and
                // sends the key id together with a signature.
                connection.setRequestProperty("Authorization", "OSS " + credentialProvider.getAccessKeyId());
            }
            connection.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                copy(in, out);
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                InputStream error = connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (error != null) {
                    try (InputStream in = error) {
                        copy(in, body);
                    }
                }
                throw new ServiceException(status, body.toString("UTF-8"));
            }
            return new PutObjectResult(status);
        } catch (IOException e) {
            throw new ClientException("upload of " + request.getObjectKey() + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The public URL of an object: endpoint/bucket/objectKey, each part of the key URL-encoded.
     */
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        // The bucket is a path segment here; the real client puts it in the host name, as
        // bucket.endpoint.
        StringBuilder url = new StringBuilder(endpoint).append('/').append(encode(bucketName));
        for (String part : objectKey.split("/", -1)) {
            url.append('/').append(encode(part));
        }
        return url.toString();
    }

    private static String encode(String part) {
        try {
            return URLEncoder.encode(part, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
