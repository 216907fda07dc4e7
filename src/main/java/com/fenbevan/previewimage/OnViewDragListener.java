/*
 * One-method callback receiving the drag distances dx and dy as floats.
 */
package com.fenbevan.previewimage;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
