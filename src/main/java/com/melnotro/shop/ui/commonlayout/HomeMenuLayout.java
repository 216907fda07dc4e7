/*
 * A menu tile that inflates layout_home_menu into itself and binds one image and four text views,
 * laid out as two rows of two. Callers set the image background by resource id. They fill the four
 * labels through setTvText, each with an optional left icon.
 */
package com.melnotro.shop.ui.commonlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnotro.shop.R;

public class HomeMenuLayout extends LinearLayout {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;

    public HomeMenuLayout(Context context) {
        this(context, null);
    }

    public HomeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_home_menu, this);
        ButterKnife.bind(this);
    }

    /**
     * This sets the background, not the image source, so the drawable is stretched to the view's
     * bounds.
     */
    public void setImgLeft(int drawableId) {
        imgLeft.setBackgroundResource(drawableId);
    }

    /**
     * Both arrays are read in the order top-left, top-right, bottom-left, bottom-right. Any string
     * count other than four changes nothing. With four strings but a drawable count other than
     * four, the text is set and the icons stay as they were.
     */
    public void setTvText(String[] tvstrings, int[] drawables) {
        if (tvstrings.length != 4) {
            return;
        }

        tvTopLeft.setText(tvstrings[0]);
        tvTopRight.setText(tvstrings[1]);
        tvBottomLeft.setText(tvstrings[2]);
        tvBottomRight.setText(tvstrings[3]);
        if (drawables.length != 4) {
            return;
        }

        Drawable tv1Drawable = getResources().getDrawable(drawables[0]);
        // setCompoundDrawables uses the bounds as given, unlike the intrinsic-bounds variant, so
        // each icon is sized here before it is attached.
        tv1Drawable.setBounds(0, 0, tv1Drawable.getMinimumWidth(), tv1Drawable.getMinimumHeight());
        tvTopLeft.setCompoundDrawables(tv1Drawable, null, null, null);
        // Only the top-left label has its icon gap set to 0; the others keep the padding from the
        // layout.
        tvTopLeft.setCompoundDrawablePadding(0);

        Drawable tv2Drawable = getResources().getDrawable(drawables[1]);
        tv2Drawable.setBounds(0, 0, tv2Drawable.getMinimumWidth(), tv2Drawable.getMinimumHeight());
        tvTopRight.setCompoundDrawables(tv2Drawable, null, null, null);

        Drawable tv3Drawable = getResources().getDrawable(drawables[2]);
        tv3Drawable.setBounds(0, 0, tv3Drawable.getMinimumWidth(), tv3Drawable.getMinimumHeight());
        tvBottomLeft.setCompoundDrawables(tv3Drawable, null, null, null);

        Drawable tv4Drawable = getResources().getDrawable(drawables[3]);
        tv4Drawable.setBounds(0, 0, tv4Drawable.getMinimumWidth(), tv4Drawable.getMinimumHeight());
        tvBottomRight.setCompoundDrawables(tv4Drawable, null, null, null);
    }
}
