/*
 * setUpWidthViewPager reads the page count and the current page once. It then follows page
 * selection through a listener that redraws. onMeasure sizes the view to fit the dots plus
 * padding, and onDraw centres the row inside whatever size the view got. A page count that changes
 * after setup is not picked up.
 */
package com.melnotro.shop.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page; the current page's dot is longer and coloured.
 */
public class BannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The three sizes are fixed in dp and converted to pixels once, in the constructor.
     */
    private final float dotSize;
    private final float selectedWidth;
    private final float space;
    /**
     * Set only in setUpWidthViewPager; zero until then, so nothing is drawn.
     */
    private int count;
    private int selected;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Example: at density 2 the dot is 10 px, the selected dot 24 px and the gap 8 px.
        dotSize = 5 * density;
        selectedWidth = 12 * density;
        space = 4 * density;
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // No adapter counts as zero pages.
        count = adapter == null ? 0 : adapter.getCount();
        selected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        // Layout is requested because the measured width depends on count.
        requestLayout();
        invalidate();
    }

    private float contentWidth() {
        // Only one dot is ever wide. Example: 3 pages at density 2 give 2 × (10 + 8) + 24 = 60 px.
        return count == 0 ? 0 : (count - 1) * (dotSize + space) + selectedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or smaller size from the parent win over the wanted width.
        int width = resolveSize((int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With zero or one page nothing is drawn, though onMeasure still reserves room for one
        // selected dot.
        if (count <= 1) {
            return;
        }
        // Centres the row horizontally, and the dots vertically, within the actual view size.
        float left = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - dotSize) / 2f;
        for (int i = 0; i < count; i++) {
            float width = i == selected ? selectedWidth : dotSize;
            paint.setColor(i == selected ? Color.parseColor("#FD4316") : Color.parseColor("#DDDDDD"));
            rect.set(left, top, left + width, top + dotSize);
            // A corner radius of half the dot size gives fully round ends.
            canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, paint);
            // Advances by the width just drawn, so dots after the selected one shift right by the
            // extra length.
            left += width + space;
        }
    }
}
