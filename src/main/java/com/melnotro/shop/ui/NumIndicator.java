/*
 * Draws a fixed-size pill showing the current page and the page count, reading both from the
 * BaseIndicator config that the banner keeps up to date. It always measures itself to that fixed
 * size, whatever the parent offers.
 */
package com.melnotro.shop.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator that shows the page as a number, "2/5", on a dark rounded tag.
 */
public class NumIndicator extends BaseIndicator {
    private final int width;
    private final int height;
    private final RectF rect = new RectF();

    public NumIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Fixed at 40 by 20 dp, converted once. onMeasure reports these values regardless of the
        // specs.
        width = (int) (40 * density);
        height = (int) (20 * density);
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        // With one page or none, nothing is drawn, though the view still takes its measured size.
        if (count <= 1) {
            return;
        }
        mPaint.setColor(Color.parseColor("#66000000"));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, height / 2f, height / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centers the text vertically; ascent is negative. For example, ascent -22 and descent 6
        // with height 40 give a baseline of 20 + 8 = 28.
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        // The position is zero-based, so index 1 of 5 shows "2/5".
        canvas.drawText((config.getCurrentPosition() + 1) + "/" + count, width / 2f, baseline, mPaint);
    }
}
