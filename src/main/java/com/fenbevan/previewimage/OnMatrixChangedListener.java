/*
 * Callback handing listeners a RectF whenever the display matrix changes.
 */
package com.fenbevan.previewimage;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    /**
     * 用于获取图片显示的真实位置与大小
     */
    void onMatrixChanged(RectF rect);
}
