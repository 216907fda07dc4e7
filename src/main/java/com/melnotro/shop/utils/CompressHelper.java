/*
 * Shrinks an image for upload by decoding it at a power-of-two sample size and rewriting it as a
 * JPEG in the cache's compress folder. The bounds are read first, then the real decode and the
 * write follow. Any failure returns the original file, so the caller always gets something to
 * upload.
 */
package com.melnotro.shop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks photos before upload: at most MAX_SIDE pixels on the longer side, JPEG at QUALITY, into
 * the app's cache. A file that is no image comes back as it is.
 */
public class CompressHelper {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static CompressHelper instance;
    private final File cacheDir;

    private CompressHelper(Context context) {
        // Holding the application context's cache dir, not the caller's context, lets the shared
        // instance outlive any activity.
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "compress");
    }

    public static CompressHelper getDefault(Context context) {
        if (instance == null) {
            instance = new CompressHelper(context);
        }
        return instance;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int sample = 1;
        // Doubles the sample until the longer side fits: for 4000x3000 the side goes 4000, 2000,
        // then 1000 at sample 4, so the decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The output keeps the source's base name, so photo.png becomes compress/photo.jpg and
        // replaces any earlier file of that name.
        File target = new File(cacheDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return file;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
