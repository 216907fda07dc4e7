/*
 * A ViewFlipper that cycles through views supplied by the caller on a timer, sliding each one in
 * and out with the in and out animation resources. setViews replaces the children, gives each one
 * a click listener that reports its index and view to one optional listener, and starts flipping.
 * setInterval changes the delay at any time; the default is 5000 ms.
 */
package com.melnotro.shop.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.melnotro.shop.R;

import java.util.List;

public class UpRollView extends ViewFlipper {
    /**
     * Only init reads this field; setInterval keeps it in step with the flipper's own interval.
     */
    private int Interval = 5000;
    private Context context;
    private OnItemClickListener onItemClickListener;
    public UpRollView(Context context) {
        super(context);
        init(context);
    }

    public UpRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setFlipInterval(Interval);
        setInAnimation(context, R.anim.in);
        setOutAnimation(context, R.anim.out);
    }

    /**
     * 设置翻页时间间隔
     *
     * @param interval 毫秒
     */
    public void setInterval(int interval) {
        this.Interval = interval;
        setFlipInterval(interval);
    }

    /**
     * 设置需要轮播展示的View并开始翻页
     */

    public void setViews(final List<View> views) {
        // A null or empty list is ignored, so the current children and the flipping state stay as
        // they were.
        if (views != null && views.size() != 0) {
            removeAllViews();
            for (int i = 0; i < views.size(); i++) {
                final int finalPosition = i;
                // This replaces any click listener already on a supplied view. The stored listener
                // is read at click time, so it can be set before or after setViews.
                views.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(finalPosition, views.get(finalPosition));
                        }
                    }
                });
                addView(views.get(i));
            }
            startFlipping();
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 监听事件
     */
    public interface OnItemClickListener {
        /**
         * 监听
         *
         * @param position 当前点击的位置
         * @param view     当前点击的view的控件
         */
        void onItemClick(int position, View view);
    }
}
