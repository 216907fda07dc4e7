package com.fenbevan.previewimage;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /**
     * 照片点击事件
     *
     * @param view The ImageView that was tapped.
     * @param x    distance from the left of the imageview
     * @param y    distance from the top of the imageview
     */
    void onPhotoTap(ImageView view, float x, float y);
}
