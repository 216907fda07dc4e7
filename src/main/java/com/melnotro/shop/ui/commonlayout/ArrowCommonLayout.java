/*
 * A LinearLayout that adds no behaviour; its three constructors pass their arguments straight to
 * LinearLayout, so it can be inflated from XML or built in code.
 */
package com.melnotro.shop.ui.commonlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ArrowCommonLayout extends LinearLayout {
    public ArrowCommonLayout(Context context) {
        super(context);
    }

    public ArrowCommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrowCommonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
