// Stands in for the ScaleTransitionPagerTitleView that the app imports from MagicIndicator (own code written from the callers, not recalled from the library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A text title at least minWidthDp wide that grows to full size and turns to the selected colour
 * as it becomes selected, following the pager's scroll.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.85f;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public ScaleTransitionPagerTitleView(Context context, double minWidthDp) {
        super(context);
        setMinWidth(UIUtil.dip2px(context, minWidthDp));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        show(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        show(0f);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        show(enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        show(1f - leavePercent);
    }

    /**
     * selected: 0 shows the title as not selected, 1 as selected, values between blend the two.
     */
    private void show(float selected) {
        setTextColor((Integer) argbEvaluator.evaluate(selected, mNormalColor, mSelectedColor));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * selected;
        setScaleX(scale);
        setScaleY(scale);
    }
}
