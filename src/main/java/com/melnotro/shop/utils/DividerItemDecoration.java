/*
 * Reserves spacing around RecyclerView items and, once a color is set, fills that spacing with
 * solid rectangles. The mode given to the constructor selects one of five layouts, and
 * getItemOffsets and onDraw each switch on it. Sizes arrive in dp and are turned into pixels with
 * the display density. Chained setters choose which outer edges are shown, their sizes, and
 * whether a header or footer item is present. onDraw depends on the offsets having placed children
 * as computed, and it carries running coordinates from one visible child to the next.
 */
package com.melnotro.shop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 列表默认布局
     */
    public static final int MULTI_LINE_SINGLE_ROW = 0; //多行单列

    /**
     * In this mode position 0 is always treated as a header, whatever setIsHeader says; the footer
     * is skipped only when setIsFooter(true) was called.
     */
    public static final int MULTI_LINE_SINGLE_ROW_HF = 1; //多行单列-带头尾

    public static final int MULTI_LINE_MULTI_ROW = 2; //多行多列

    public static final int SINGLE_LINE_MULTI_ROW = 3; //单行多列

    /**
     * The grid arithmetic is written with vertical names and then passed to the Rect in swapped
     * slots; onDraw has no branch for this mode, so only offsets are applied.
     */
    public static final int MULTI_LINE_ROW_HORIZONTAL = 4; //多行多列(横向排列)

    //分割线画笔
    private Paint mPaint;

    //分割线宽度，对应单列的宽度
    private int mSpacingWidth = 0;

    //分割单元高度，对应单列的高度
    private int mSpacingHeight = 0;

    /**
     * 提供给纵向列表使用，分割线左右两侧留白
     */
    private int mSpacingMarginLeft = 0;
    /**
     * Read only by the MULTI_LINE_SINGLE_ROW branch of onDraw, where both values narrow each
     * painted divider from the child's left and right edges.
     */
    private int mSpacingMarginRight = 0;

    /**
     * Outer-edge switches, set by showAround or setMargins; an edge that is shown but has a zero
     * margin falls back to a spacing value.
     */
    private boolean mShowTop = false;
    private boolean mShowRight = false;
    private boolean mShowBottom = false;
    private boolean mShowLeft = false;

    //边距是否相同，true上下默认由mSpacingWidth赋值，false由mSpacingHeight赋值
    private boolean mIsMarginSame = false;
    //取宽，相同则与mSpacingWidth相同，反之mSpacingHeight
    private boolean mIsWidthSame = false;

    /**
     * 是否包含头部、尾部
     */
    private boolean mIsHeader = false;
    /**
     * Header and footer items get zero offsets and no painting, and they are left out of the row
     * and column counts.
     */
    private boolean mIsFooter = false;

    /**
     * 对应上右下左4个方向的间距
     */
    private int mMarginTop = 0;
    /**
     * Outer-edge sizes in pixels; zero means use mSpacingWidth or mSpacingHeight instead.
     */
    private int mMarginRight = 0;
    private int mMarginBottom = 0;
    private int mMarginLeft = 0;

    /**
     * Used only to read the display density in dp2px.
     */
    private Context mContext;

    private int mOrientation = MULTI_LINE_SINGLE_ROW;

    /**
     * 默认生成矩形
     *
     * @param context  context
     * @param spacing  间距
     * @param position 设置的方向
     */
    public DividerItemDecoration(Context context, int spacing, int position) {
        // Both spacings start equal, e.g. spacing 8 at density 2.0 gives 16 px.
        mContext = context;
        mSpacingWidth = mSpacingHeight = dp2px(spacing);
        mOrientation = position;
    }

    /**
     * 生成自定义尺寸矩形
     *
     * @param context  context
     * @param width    宽
     * @param height   高度
     * @param position 设置的方向
     */
    public DividerItemDecoration(Context context, int width, int height, int position) {
        // The delegated constructor sets both spacings from height, and width then overwrites
        // mSpacingWidth: width 10, height 4 at density 1 gives 10 and 4 px.
        this(context, height, position);
        this.mSpacingWidth = dp2px(width);
    }

    /**
     * drawRect    margin
     * item0 | content0 | item1 | content1 | item2
     * <p>
     * 左上右下  矩形   margin
     *
     * @param outRect 矩形区域长，宽
     * @param view    view
     * @param parent  parent
     * @param state   state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With no adapter, itemCount is 0, so position comparisons such as itemCount - 1 become
        // -1.
        int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        int itemPos = parent.getChildLayoutPosition(view);
        // This is -1 when the layout manager is not a grid; only the two grid branches use it.
        int spanCount = getSpanCount(parent);
        int left, top, bottom, right;
        switch (mOrientation) {
            /**
             * 横向
             */
            case MULTI_LINE_ROW_HORIZONTAL:
                boolean isHeader = mIsHeader && itemPos == 0;
                boolean isFooter = mIsFooter && itemPos == itemCount - 1;
                if (isHeader || isFooter) {
                    // Header and footer rows take no spacing at all.
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                int adapterCount = mIsHeader ? 1 : 0;
                int realPos = itemPos - adapterCount;
                // With a footer, two items are subtracted from count; with only a header, one is
                // subtracted.
                int count = itemCount - (mIsFooter ? 2 : mIsHeader ? 1 : 0);
                int spanIndex = getSpanIndex(parent, view);
                // Number of items in the final, partial line; 0 means the final line is full. For
                // example, 7 items over 3 spans give 1.
                int lastSpan = count % spanCount;
                boolean firstListByColumn = spanIndex == 0;
                boolean lastListByRow = spanIndex == spanCount - 1;
                boolean notFirstListByRow = realPos >= spanCount;
                // True for items in the final line. With count 7 and spanCount 3, realPos 6 gives
                // 7 - 6 = 1 <= 1, while realPos 5 gives 2, which is false.
                boolean lastRow = (lastSpan == 0 ? count - realPos <= spanCount : count - realPos <= lastSpan);
                double tbDivider = mShowTop ? mMarginTop > 0 ? mMarginTop : mSpacingHeight : 0;
                double bbDivider = mShowBottom ? mMarginBottom > 0 ? mMarginBottom : mSpacingHeight : 0;

                // Total spacing across the spans (the gaps between spans plus both edges), which
                // is split evenly so that every cell ends up the same size.
                double columnLineWidth = mSpacingHeight * (spanCount - 1) + tbDivider + bbDivider;

                double averWidth = columnLineWidth / spanCount;

                // With 3 spans, a gap of 10 and no edges, averWidth is 20/3, about 6.67, so span 1
                // is offset by about 3.33 and span 2 by about 6.67.
                double offsetLeft = (mSpacingHeight - averWidth) * spanIndex;

                left = firstListByColumn ? (int) tbDivider : mShowTop ? (int) (offsetLeft + (mMarginTop > 0 ? mMarginTop : mSpacingHeight)) : (int) offsetLeft;

                right = !lastListByRow ? 0 : (int) bbDivider;
                // Lines after the first are separated by mSpacingWidth along the scrolling axis;
                // the first line gets the leading edge only when it is shown.
                top = notFirstListByRow ? mSpacingWidth : !mShowLeft ? 0 : mMarginLeft > 0 ? mMarginLeft : mSpacingWidth;
                bottom = lastRow && mShowRight ? mMarginRight > 0 ? mMarginRight : mSpacingWidth : 0;
                // Arguments go in swapped order: the scroll-axis values become Rect left and
                // right, and the span-axis values become Rect top and bottom.
                outRect.set(top, left, bottom, right);
                return;
            /**
             * 流式
             */
            case SINGLE_LINE_MULTI_ROW:
                // The first item gets the leading edge when it is shown; every later item gets one
                // gap before it, mSpacingWidth if setWidthSame(true), otherwise mSpacingHeight.
                left = itemPos == 0 ? mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0 : mIsWidthSame ? mSpacingWidth : mSpacingHeight;
                top = mShowTop ? mMarginTop > 0 ? mMarginTop : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0;
                // Only the last item gets a trailing edge; the others get no right inset, because
                // the next item's left inset supplies the gap.
                right = itemPos == itemCount - 1 ? mShowRight ? mMarginRight > 0 ? mMarginRight : mSpacingWidth : 0 : 0;
                bottom = mShowBottom ? mMarginBottom > 0 ? mMarginBottom : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0;
                outRect.set(left, top, right, bottom);
                return;
            /**
             * 包含头尾
             */
            case MULTI_LINE_SINGLE_ROW_HF:
                isHeader = itemPos == 0;
                isFooter = mIsFooter && itemPos == itemCount - 1;
                if (isHeader || isFooter) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                left = mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0;
                // Only position 1, the first item after the header, gets the top edge.
                top = itemPos == 1 && mShowTop ? mMarginTop > 0 ? mMarginTop : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0;
                right = mShowRight ? mMarginRight > 0 ? mMarginRight : mSpacingWidth : 0;
                // The last real item is itemCount - 2 with a footer, or itemCount - 1 without one;
                // it takes the bottom edge when shown, and every other item takes the row gap.
                bottom = itemPos == itemCount - (mIsFooter ? 2 : 1) ? mShowBottom ? mMarginBottom > 0 ? mMarginBottom : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0 : mSpacingHeight;
                outRect.set(left, top, right, bottom);
                return;
            /**
             * 多行多列
             */
            case MULTI_LINE_MULTI_ROW:
                isHeader = mIsHeader && itemPos == 0;
                isFooter = mIsFooter && itemPos == itemCount - 1;
                if (isHeader || isFooter) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                adapterCount = mIsHeader ? 1 : 0;
                realPos = itemPos - adapterCount;
                count = itemCount - (mIsFooter ? 2 : mIsHeader ? 1 : 0);
                spanIndex = getSpanIndex(parent, view);
                lastSpan = count % spanCount;
                int lineDivider = mIsWidthSame ? mSpacingWidth : mSpacingHeight;
                // True for every column except the first.
                notFirstListByRow = spanIndex != 0;
                // True for items in the first line of the grid, which receive the top edge.
                lastRow = realPos < spanCount;
                // True for items in the final line, which receive the bottom edge instead of the
                // row gap.
                lastListByRow = count - realPos <= (lastSpan == 0 ? spanCount : lastSpan);

                double leftDivider = mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0;
                double rightDivider = mShowRight ? mMarginRight > 0 ? mMarginRight : mSpacingWidth : 0;

                // Total horizontal spacing in one line; each item carries averageLineWidth of it
                // as left plus right insets, so all cells keep the same width.
                double lineWidth = lineDivider * (spanCount - 1) + leftDivider + rightDivider;

                double averageLineWidth = lineWidth / spanCount;

                // Example with 3 spans, a gap of 12 and no edges: lineWidth is 24 and the average
                // is 8, so offsetLeft is 0, 4 and 8, right is 8, 4 and 0, and neighbours sum to
                // 12.
                offsetLeft = (lineDivider - averageLineWidth) * spanIndex;

                double tempPoint = offsetLeft + lineDivider;

                int lp = mMarginLeft > 0 ? mMarginLeft : mSpacingWidth;

                // This equals offsetLeft + lp and shifts every column by the left edge. With edges
                // of 6 on both sides, the average is 12 and each offsetLeft is 0, so every left is
                // 6 and every right is 6.
                double rightOffset = tempPoint + lp - lineDivider;

                double ultimateOffsetLeft = notFirstListByRow ? mShowLeft ? rightOffset : offsetLeft : mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0;

                left = (int) ultimateOffsetLeft;
                top = lastRow && mShowTop ? mMarginTop > 0 ? mMarginTop : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0;
                // The right inset makes up the rest of this span's average share, so the left and
                // right insets of each item together equal averageLineWidth.
                right = (int) (averageLineWidth - ultimateOffsetLeft);
                // Lines other than the final one are separated by mSpacingHeight beneath each
                // item.
                bottom = lastListByRow ? mShowBottom ? mMarginBottom > 0 ? mMarginBottom : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0 : mSpacingHeight;
                outRect.set(left, top, right, bottom);
                return;
            /**
             * 多行单列
             */
            case MULTI_LINE_SINGLE_ROW:
                left = mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0;
                top = itemPos == 0 && mShowTop ? mMarginTop > 0 ? mMarginTop : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0;
                right = mShowRight ? mMarginRight > 0 ? mMarginRight : mSpacingWidth : 0;
                // Every item except the last gets the row gap below it; the last gets the bottom
                // edge or nothing.
                bottom = itemPos == itemCount - 1 ? mShowBottom ? mMarginBottom > 0 ? mMarginBottom : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0 : mSpacingHeight;
                outRect.set(left, top, right, bottom);
        }
    }

    /**
     * drawRect    content
     * item0 | content0 | item1 | content1 | item2
     * <p>
     * 左上右下 矩形 content
     *
     * @param c      c
     * @param parent parent
     * @param state  state
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // No paint exists until setSpacingColor is called, so without it the decoration only
        // spaces items.
        if (mPaint == null) {
            return;
        }
        float paddingLeft = parent.getPaddingLeft();
        int childCount = parent.getChildCount();
        int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        float left, top, bottom, endLeft, right;
        float tbDivider = 0;
        // Running values carried across visible children in index order: the previous divider's
        // bottom, the previous child's left, and the previous side strip's bottom.
        float bottomCount = 0; //上一个item底部
        float beforeLeft = 0;
        //左右两侧矩形的底部
        float sideBottom = 0;
        View child;
        int position;
        switch (mOrientation) {
            /**
             * 多行单列
             */
            case MULTI_LINE_SINGLE_ROW:
                for (int i = 0; i < childCount; ++i) {
                    child = parent.getChildAt(i);
                    position = parent.getChildLayoutPosition(child);
                    left = child.getLeft() + mSpacingMarginLeft;
                    // Stacks up from the first visible child's top. For example, a first child at
                    // top 10 with height 100 and a gap of 8 gives a divider from 110 to 118, and
                    // the next child's divider starts at 218.
                    top = child.getHeight() + bottomCount + (i == 0 ? child.getTop() : 0);
                    // Because left already includes the left margin, this equals child.getRight()
                    // minus the right margin.
                    right = child.getWidth() + left - (mSpacingMarginLeft + mSpacingMarginRight);
                    // The last item's divider has zero height, matching the zero row gap it got in
                    // getItemOffsets.
                    bottomCount = top + (position == itemCount - 1 ? 0 : mSpacingHeight);
                    //item矩形
                    c.drawRect(left, top, right, bottomCount, mPaint);
                    //顶部矩形
                    if (position == 0 && mShowTop) {
                        // The top edge is filled from canvas y 0 down to the first item's top.
                        c.drawRect(left, 0, right, child.getTop(), mPaint);
                    }
                    //底部矩形
                    if (position == itemCount - 1 && mShowBottom) {
                        int bottomHeight = mMarginBottom > 0 ? mMarginBottom : mIsMarginSame ? mSpacingWidth : mSpacingHeight;
                        c.drawRect(left, top, right, top + bottomHeight, mPaint);
                    }
                    int topMargin = position == 0 && mShowTop ? mMarginTop > 0 ? mMarginTop : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0;
                    // For position 0 the side strip starts a top margin above the child, so it
                    // also covers the top edge area.
                    tbDivider = sideBottom + (i == 0 ? child.getTop() : 0) - topMargin;
                    bottom = tbDivider + child.getHeight() + (position == itemCount - 1 ? mShowBottom ? mMarginBottom > 0 ? mMarginBottom : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0 : mSpacingHeight);
                    // Adding topMargin back makes the next child's strip start exactly where this
                    // one ends.
                    sideBottom = bottom + topMargin;
                    //左侧矩形
                    endLeft = paddingLeft + child.getWidth();
                    // The right strip begins after the left edge and the child's width, measured
                    // from the parent's left padding.
                    left = endLeft + (mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0);
                    if (mShowLeft) {
                        c.drawRect(paddingLeft, tbDivider, paddingLeft + (mMarginLeft > 0 ? mMarginLeft : mSpacingWidth), sideBottom, mPaint);
                    }
                    //右侧矩形
                    if (mShowRight) {
                        c.drawRect(left, tbDivider, left + (mMarginRight > 0 ? mMarginRight : mSpacingWidth), sideBottom, mPaint);
                    }
                }
                return;
            /**
             * 单行多列(流式)
             */
            case SINGLE_LINE_MULTI_ROW:
                for (int i = 0; i < childCount; i++) {
                    child = parent.getChildAt(i);
                    position = parent.getChildLayoutPosition(child);
                    // For the first visible child this is 0; after that it is the previous child's
                    // left plus this child's width, which equals the previous child's right when
                    // widths are equal.
                    left = beforeLeft + (i == 0 ? 0 : child.getWidth());
                    // Gap rectangles start below the top edge strip and span the child's height.
                    top = !mShowTop ? 0 : mMarginTop > 0 ? mMarginTop : mIsMarginSame ? mSpacingWidth : mSpacingHeight;
                    beforeLeft = child.getLeft();
                    bottom = top + child.getHeight();
                    // Fills from left to this child's own left, i.e. the gap before it, or the
                    // leading edge for the first visible child.
                    c.drawRect(left, top, beforeLeft, bottom, mPaint);
                    //最后一个右侧
                    if (position == itemCount - 1) {
                        beforeLeft += child.getWidth();
                        // After the last item, the trailing edge is filled beyond its right side.
                        c.drawRect(beforeLeft, top, beforeLeft + (mShowRight ? mMarginRight > 0 ? mMarginRight : mSpacingWidth : 0), bottom, mPaint);
                    }
                    //顶部、底部
                    if (mShowTop || mShowBottom) {
                        float childBottom = child.getHeight() + child.getTop();
                        // The last item's strip extends over the trailing edge so the corner is
                        // filled.
                        right = child.getWidth() + child.getLeft() + (position == itemCount - 1 && mShowRight ? mMarginRight > 0 ? mMarginRight : mSpacingWidth : 0);
                        float lineHeight = mIsMarginSame ? mSpacingWidth : mSpacingHeight;
                        if (mShowTop) {
                            c.drawRect(tbDivider, 0, right, mMarginTop > 0 ? mMarginTop : lineHeight, mPaint);
                        }
                        if (mShowBottom) {
                            c.drawRect(tbDivider, childBottom, right, childBottom + (mMarginBottom > 0 ? mMarginBottom : lineHeight), mPaint);
                        }
                        // tbDivider is reused here as the x where the next child's top and bottom
                        // strips begin.
                        tbDivider = right;
                    }
                }
                return;
            /**
             * 包含头尾
             */
            case MULTI_LINE_SINGLE_ROW_HF:
                for (int i = 0; i < childCount; i++) {
                    child = parent.getChildAt(i);
                    position = parent.getChildLayoutPosition(child);
                    if (position == itemCount - 1 && mIsFooter) {
                        // The footer gets neither spacing nor painting.
                        continue;
                    }
                    //第一个位置
                    if (position == 0) {
                        if (!mShowTop) {
                            // With no top edge, the header's bottom becomes the starting point for
                            // position 1's divider and side strips.
                            tbDivider = child.getHeight() + child.getTop();
                            bottomCount = tbDivider;
                        } else {
                            left = child.getLeft() + (mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0);
                            top = child.getHeight() + child.getTop();
                            tbDivider = top;
                            // The top edge strip below the header is inset from the left and right
                            // by the side edges that are shown.
                            right = child.getWidth() - (mShowRight ? mMarginRight > 0 ? mMarginRight : mSpacingWidth : 0);
                            bottom = top + (mMarginTop > 0 ? mMarginTop : mIsMarginSame ? mSpacingWidth : mSpacingHeight);
                            bottomCount = bottom;
                            c.drawRect(left, top, right, bottom, mPaint);
                        }
                    } else {
                        if (position != 1) {
                            // Only the header's bottom, carried into position 1, seeds tbDivider;
                            // later positions start from the previous sideBottom alone.
                            tbDivider = 0;
                        }
                        int topMargin = position == 1 && mShowTop ? mMarginTop > 0 ? mMarginTop : mIsMarginSame ? mSpacingWidth : mSpacingHeight : 0;
                        // When this child is the first visible one, its side strip starts at its
                        // top minus any top margin.
                        tbDivider = tbDivider + sideBottom + (i == 0 ? child.getTop() - topMargin : 0);
                        // Distance from itemCount to the last real item, skipping the footer when
                        // there is one.
                        int b = mIsFooter ? 2 : 1;
                        // For the last real item, the strip includes the bottom edge when shown;
                        // with a footer and no bottom edge, the gap is taken back out so the strip
                        // ends at the item.
                        sideBottom = tbDivider + child.getHeight() + topMargin
                                + (position == itemCount - b && mShowBottom ? mMarginBottom > 0 ? mMarginBottom : mIsMarginSame ? mSpacingWidth : mSpacingHeight : mSpacingHeight)
                                - (mIsFooter && !mShowBottom && position == itemCount - b ? mSpacingHeight : 0);
                        //左侧矩形
                        endLeft = paddingLeft + child.getWidth();
                        left = endLeft + (mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0);
                        if (mShowLeft) {
                            c.drawRect(paddingLeft, tbDivider, paddingLeft + (mMarginLeft > 0 ? mMarginLeft : mSpacingWidth), sideBottom, mPaint);
                        }
                        //右侧矩形
                        if (mShowRight) {
                            c.drawRect(left, tbDivider, left + (mMarginRight > 0 ? mMarginRight : mSpacingWidth), sideBottom, mPaint);
                        }

                        left = child.getLeft();
                        top = child.getHeight() + bottomCount + (i == 0 ? child.getTop() : 0);
                        right = child.getWidth() + left;
                        // The same stacking as in MULTI_LINE_SINGLE_ROW, but the zero-height
                        // divider is on the last real item.
                        bottomCount = top + (position == itemCount - b ? 0 : mSpacingHeight);
                        c.drawRect(left, top, right, bottomCount, mPaint);
                        // Fills the top edge above position 1 only when the header has scrolled
                        // away and position 1 is the first visible child.
                        if (i == 0 && position == 1) {
                            if (child.getTop() >= 0) {
                                if (mShowTop) {
                                    c.drawRect(left, 0, right, child.getTop(), mPaint);
                                }
                            }
                        }
                        if (position == itemCount - b) {
                            if (mShowBottom) {
                                c.drawRect(left, top, right, top + (mMarginBottom > 0 ? mMarginBottom : mIsMarginSame ? mSpacingWidth : mSpacingHeight), mPaint);
                            }
                        }
                    }
                }
                return;
            /**
             * 多行多列
             */
            case MULTI_LINE_MULTI_ROW:
                int spanCount = getSpanCount(parent);
                for (int i = 0; i < childCount; i++) {
                    child = parent.getChildAt(i);
                    int adapterCount = mIsHeader ? 1 : 0;
                    position = parent.getChildLayoutPosition(child);
                    if ((mIsHeader && position == 0) || (mIsFooter && position == itemCount - 1)) {
                        continue;
                    }
                    int realPos = position - adapterCount;
                    // Without a header, count is the full item count; with one, the header and any
                    // footer are removed.
                    int count = itemCount - (adapterCount == 0 ? 0 : (mIsFooter ? 1 : 0) + adapterCount);
                    int spanIndex = getSpanIndex(parent, child);
                    int lastSpan = count % spanCount;
                    boolean notFirstListByRow = spanIndex != 0;
                    boolean lastListByRow = spanIndex == spanCount - 1;
                    boolean notFirstListByColumn = realPos < spanCount;
                    boolean lastRow = (lastSpan == 0 ? count - realPos <= spanCount : count - realPos <= lastSpan);
                    // X is computed from the span index on the assumption that all widths are
                    // equal. For example, span 2 with a left edge of 6, a gap of 12 and width 100
                    // gives 6 + 12 + 200 = 218.
                    left = notFirstListByRow ? (mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0)
                            + (mIsWidthSame ? mSpacingWidth : mSpacingHeight) * (spanIndex - 1) + child.getWidth() * spanIndex : 0;
                    top = child.getTop() + child.getHeight();
                    right = left + 0.5f + child.getWidth();
                    // The strip is widened by the gap on its left, or by the left edge for the
                    // first column; the last column also takes the right edge.
                    right += notFirstListByRow ? mSpacingHeight : mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0;
                    right += lastListByRow && mShowRight ? mMarginRight > 0 ? mMarginRight : mSpacingWidth : 0;
                    bottom = top + (lastRow ? child.getBottom() : mSpacingHeight);
                    c.drawRect(left, top, right, bottom, mPaint);
                    //顶部
                    if (notFirstListByColumn && mShowTop) {
                        int childTop = child.getTop();
                        if (childTop > 0) {
                            View first = parent.getChildAt(0);
                            int firstTop = first.getTop();
                            int bottomHeight = first.getHeight();
                            top = 0;
                            bottom = child.getTop();
                            if (mIsHeader) {
                                // When the header is partly scrolled up, the top strip starts at
                                // the header's bottom so it is not drawn over the header.
                                if (firstTop <= 0) {
                                    top += firstTop + bottomHeight;
                                }
                            }
                            c.drawRect(left, top, right, bottom, mPaint);
                        }
                    }
                    //左侧
                    top = child.getTop();
                    // The vertical strip left of the child is one gap wide, or the left edge width
                    // in the first column; its right side is reused for the right edge strip
                    // below.
                    right = left + (notFirstListByRow ? (mIsWidthSame ? mSpacingWidth : mSpacingHeight) : mShowLeft ? mMarginLeft > 0 ? mMarginLeft : mSpacingWidth : 0);
                    bottom = top + child.getHeight();
                    c.drawRect(left, top, right, bottom, mPaint);
                    //右侧
                    if (lastListByRow && mShowRight) {
                        endLeft = right + child.getWidth();
                        // The right edge strip starts after the child and is widened by 1 dp
                        // beyond the edge size.
                        c.drawRect(endLeft, top, endLeft + dp2px(1f) + (mMarginRight > 0 ? mMarginRight : mSpacingWidth), bottom, mPaint);
                    }
                }
                return;
        }
    }

    /**
     * 四周
     *
     * @return DividerItemDecoration
     */
    public DividerItemDecoration showAround(boolean left, boolean top, boolean right, boolean bottom) {
        // Changes only visibility; margins stay as they are, so sides with margin 0 use the
        // spacing values.
        mShowLeft = left;
        mShowTop = top;
        mShowRight = right;
        mShowBottom = bottom;
        return this;
    }

    /**
     * 单向线位置  左上右下
     *
     * @return DividerItemDecoration
     */
    public DividerItemDecoration setMargins(float left, float top, float right, float bottom) {
        // A side is shown exactly when its margin is positive; for example, setMargins(0, 8, 0, 8)
        // shows only the top and bottom edges.
        showAround(left > 0, top > 0, right > 0, bottom > 0);
        mMarginTop = dp2px(top);
        mMarginRight = dp2px(right);
        mMarginBottom = dp2px(bottom);
        mMarginLeft = dp2px(left);
        return this;
    }

    /**
     * 上下左右是否都相同
     */
    public DividerItemDecoration setMarginSame(boolean same) {
        mIsMarginSame = same;
        return this;
    }

    /**
     * 宽是否相同
     */
    public DividerItemDecoration setWidthSame(boolean same) {
        mIsWidthSame = same;
        return this;
    }

    /**
     * 是否有头部
     *
     * @param isHeader 是否有头部
     */
    public DividerItemDecoration setIsHeader(boolean isHeader) {
        mIsHeader = isHeader;
        return this;
    }

    /**
     * 是否有尾巴
     *
     * @param isFooter 是否有尾巴
     */
    public DividerItemDecoration setIsFooter(boolean isFooter) {
        mIsFooter = isFooter;
        return this;
    }

    /**
     * 设置颜色
     *
     * @param color color
     * @return DividerItemDecoration
     */
    public DividerItemDecoration setSpacingColor(int color) {
        // Each call replaces the paint with a fresh anti-aliased solid fill of the given color.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        return this;
    }

    /**
     * 仅对  {@link DividerItemDecoration#MULTI_LINE_SINGLE_ROW} 有用, 分割线左右两侧留白。
     *
     * @param left  line 左侧留白
     * @param right 右侧留白
     * @return this
     */
    public DividerItemDecoration setSpacingMargin(int left, int right) {
        // Values are in dp and are read only by the single-column branch of onDraw.
        mSpacingMarginLeft = dp2px(left);
        mSpacingMarginRight = dp2px(right);
        return this;
    }


    /**
     * grid get spanCount
     *
     * @param parent parent
     * @return int
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // Returns -1 for any layout manager that is neither a GridLayoutManager nor a
        // StaggeredGridLayoutManager.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }


    /**
     * Reads the span from the child's layout params, cast to the type that matches the layout
     * manager; this is -1 for other managers.
     */
    private int getSpanIndex(RecyclerView parent, View child) {
        int spanIndex = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanIndex = ((GridLayoutManager.LayoutParams) child.getLayoutParams()).getSpanIndex();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams()).getSpanIndex();
        }
        return spanIndex;
    }


    /**
     * dp转px
     */
    private int dp2px(float dpValue) {
        // The result is truncated, so at density 1.5, 5 dp gives 7.5 and then 7 px.
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

}
