package com.melnotro.shop.utils;

import com.blankj.utilcode.util.PathUtils;

/**
 * App-wide constants.
 */
public class GlobalUtil {
    /**
     * The app's theme colour, #FD4316.
     */
    public static final int COLOR_ALL = 0xFFFD4316;
    /**
     * Folder for the downloaded update apk.
     */
    public static final String PATH_APK = PathUtils.getExternalAppDownloadPath();
    /**
     * Folder for the camera's photos.
     */
    public static final String PATH_CAMERA_IMAGE = PathUtils.getExternalAppPicturesPath();
}
