package com.fenbevan.previewimage;

/**
 * Package-private, so only classes in com.fenbevan.previewimage can implement or call it.
 */
interface OnGestureListener {
    /**
     * 拖动完成事件
     */
    void onDrag(float dx, float dy);

    /**
     * 抛掷事件
     */
    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    /**
     * 缩放完成事件
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * This overload also passes the view's width and height along with the scale and focus point.
     */
    void onScale(float scaleFactor, float viewWidth, float viewHeight,
                 float focusX, float focusY);
}
