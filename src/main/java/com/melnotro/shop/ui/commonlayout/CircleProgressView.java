/*
 * A plain View whose measured size comes straight from the parent's measure specs rather than from
 * any content. It takes the given width and height for exact and at-most specs, and 1000 pixels
 * for an unspecified spec, logging the mode each time.
 */
package com.melnotro.shop.ui.commonlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CircleProgressView extends View {
    public CircleProgressView(Context context) {
        // The constructors chain from one to two to three arguments, so the log lines print in the
        // order 3, 2, 1.
        this(context, null);
        Log.e("hhh", "CircleProgressView 1");
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Log.e("hhh", "CircleProgressView 2");
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e("hhh", "CircleProgressView 3");
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setMeasuredDimension just below overwrites the superclass measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpec = sizeFromSpec(widthMeasureSpec);
        int heightSpec =sizeFromSpec(heightMeasureSpec);
        setMeasuredDimension(widthSpec, heightSpec);

    }

    /***
     * 按测量模式取尺寸：EXACTLY 与 AT_MOST 用给定大小，UNSPECIFIED 用 1000，其他为 0
     */
    private int sizeFromSpec(int measureSpec){
        int mode = MeasureSpec.getMode(measureSpec);
        int size =MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                Log.e("hhh", "父容器已经为子容器设置了尺寸,子容器应当服从这些边界,不论子容器想要多大的空间 --- size = " + size);
                break;
            // With wrap_content the spec usually arrives as AT_MOST, so the view still fills all
            // the space offered.
            case MeasureSpec.AT_MOST:
                Log.e("hhh", "子容器可以是声明大小内的任意大小 --- size = " + size);
                break;
            case MeasureSpec.UNSPECIFIED:
                Log.e("hhh", "父容器对于子容器没有任何限制,子容器想要多大就多大 --- size = " + size);
                size = 1000;
                break;
            default:
                size = 0;
                break;
        }
        return size;
    }
}
