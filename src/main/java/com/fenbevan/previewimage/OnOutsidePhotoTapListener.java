package com.fenbevan.previewimage;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    /**
     * 照片外部点击事件
     *
     * @param imageView The ImageView that was tapped.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
