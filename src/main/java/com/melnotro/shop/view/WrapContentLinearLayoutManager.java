/*
 * Adds no behaviour to LinearLayoutManager; the constructor passes orientation and reverse-layout
 * straight through.
 */
package com.melnotro.shop.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists whose height wraps their rows.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // orientation is LinearLayoutManager.VERTICAL or HORIZONTAL.
        super(context, orientation, reverseLayout);
    }
}
