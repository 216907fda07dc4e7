/*
 * Shows image URLs, passed in the launching Intent under "urlList", as pages of a swipeable pager
 * through PreviewImageAdapter. onCreate does all the work: it sets the layout, binds the pager,
 * styles the system bars and attaches the adapter. The BaseActivity hooks are left empty.
 */
package com.melnotro.shop.activity.imagepreview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.fenbevan.previewimage.HackyViewPager;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.oneimage.PreviewImageAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.utils.MyStatusBarUtil;

import java.util.ArrayList;

public class PreviewImageActivity extends BaseActivity
{
    @BindView(R.id.viewpager_image)
    HackyViewPager viewpagerImage;

    private PreviewImageAdapter imageAdapter;
    private ArrayList<String> imgUrlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        // Must follow setContentView, because binding looks up viewpagerImage in the inflated
        // layout.
        ButterKnife.bind(this);
        MyStatusBarUtil.setTranslucentStatus(this);//透明状态栏
        // The navigation bar color is set only on API level 21 and above.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            BarUtils.setNavBarColor(this, Color.BLACK);
        }

        if (getIntent()!=null) {
            // If the extra is absent, imgUrlList is null, and that null is what the adapter
            // receives.
            imgUrlList = getIntent().getStringArrayListExtra("urlList");

        }
        imageAdapter=new PreviewImageAdapter(this,imgUrlList);
        viewpagerImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }


}
