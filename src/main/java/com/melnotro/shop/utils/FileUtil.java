/*
 * Gives null for a null or blank path, otherwise a File for it, whether or not that file exists.
 */
package com.melnotro.shop.utils;

import java.io.File;

/**
 * Files from paths.
 */
public class FileUtil {

    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }
}
