/*
 * Draws gradeCount stars from left to right, rebuilding one shared Path for each star. The first
 * grade stars use the accent color and the rest are grey. onMeasure sizes the view to fit the row
 * exactly, plus padding. For that reason setGradeCount asks for a new layout, while setGrade only
 * redraws.
 */
package com.melnotro.shop.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of gradeCount stars of which the first grade are filled, e.g. 2 of 5 orders done.
 */
public class SimpleRatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Star diameter of 14 dp and gap of 4 dp, fixed at construction.
     */
    private final float starSize;
    private final float space;
    private int gradeCount = 5;
    /**
     * Not clamped: a value above gradeCount fills every star, and 0 or below fills none.
     */
    private int grade;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 14 * density;
        space = 4 * density;
    }

    public void setGradeCount(int gradeCount) {
        // A negative count becomes 0, which onMeasure turns into a content width of zero.
        this.gradeCount = Math.max(0, gradeCount);
        requestLayout();
        invalidate();
    }

    public void setGrade(int grade) {
        this.grade = grade;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 stars at density 2 give 5*28 + 4*8 = 172 px. The value is rounded up so
        // the last star is not cut off.
        int content = gradeCount == 0 ? 0 : (int) Math.ceil(gradeCount * starSize + (gradeCount - 1) * space);
        setMeasuredDimension(resolveSize(content + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(starSize) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < gradeCount; i++) {
            // The radius is half the star size, so each star is centered in its own square slot.
            buildStar(left + starSize / 2, top + starSize / 2, starSize / 2);
            paint.setColor(i < grade ? Color.parseColor("#FD4316") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            left += starSize + space;
        }
    }

    /** Five-pointed star around (cx, cy), outer radius r, first point up. */
    private void buildStar(float cx, float cy, float r) {
        star.reset();
        // Setting the inner radius to 40% of the outer one fixes how deep the notches between the
        // points are.
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees so the first point faces up,
            // since screen y grows downward. Even indices are tips and odd ones are notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
