/*
 * Builds its content in onCreate as a vertical LinearLayout holding a spinner and a caption. All
 * sizes are given in dp and turned into px using the screen density. The window's own background
 * is made transparent and is not dimmed, so only the rounded box shows.
 */
package com.melnotro.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal loading box: a spinner and "加载中..." on a dark rounded square, built in code.
 */
public class LoadingSmallDialog extends Dialog {

    public LoadingSmallDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, because the platform refuses window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        // 16 dp in px, for example 32 px at density 2.0.
        int padding = (int) (16 * density);

        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(getContext());
        // The spinner is fixed at 36 dp square; the caption below it wraps its text.
        box.addView(progressBar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));

        TextView textView = new TextView(getContext());
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        textView.setPadding(0, (int) (8 * density), 0, 0);
        box.addView(textView);

        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            // getWindow can be null, hence the check. Without the transparent background, the
            // window's default frame would show around the box.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }
}
