package com.fenbevan.previewimage;

public interface OnScaleChangedListener {
    /**
     * 缩放比例变换事件
     *
     * @param scaleFactor the scale factor
     * @param focusX      the focus x
     * @param focusY      the focus y
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
