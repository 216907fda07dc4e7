/*
 * Renders a laid-out view to a bitmap and stores it through MediaStore as a new image named share_
 * plus a timestamp.
 */
package com.melnotro.shop.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves what a view shows as a JPEG in the phone's pictures.
 */
public class SavePhoto {
    private final Context mContext;

    public SavePhoto(Context context) {
        mContext = context;
    }

    /**
     * A view that is not laid out yet has nothing to save. ParseException is part of the
     * signature the share dialogs catch.
     */
    public void SaveBitmapFromView(View view) throws ParseException {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        // The timestamp has one-second resolution; the fixed locale keeps its digits the same
        // whatever the device language.
        String name = "share_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = mContext.getContentResolver();
        // insert creates the gallery entry first and returns null when it cannot, in which case
        // nothing is written.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            // Removes the entry made above so that a failed write leaves no empty picture behind.
            resolver.delete(uri, null, null);
        }
    }
}
