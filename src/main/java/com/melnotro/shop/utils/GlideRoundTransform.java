/*
 * Glide transformation that rounds all four corners by a pixel radius fixed at construction.
 * equals, hashCode and the disk-cache key all depend only on the radius, so instances with the
 * same radius share Glide's cached results.
 */
package com.melnotro.shop.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.melnotro.shop.utils.GlideRoundTransform";
    private final int radius;

    /**
     * The share sheets build this in a field initializer, before their context field is set, so
     * the context may be null; the screen's density is read from the system then.
     */
    public GlideRoundTransform(Context context, int dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // Rounded to whole pixels: 8 dp at density 2.75 gives 22.
        radius = Math.round(dp * resources.getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Receives the bitmap Glide has already sized; outWidth and outHeight are not used here.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is added as four big-endian bytes after the ID, so each radius gets its own
        // disk-cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
