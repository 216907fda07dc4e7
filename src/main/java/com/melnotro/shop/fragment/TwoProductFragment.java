/*
 * Shows one or two seckill products side by side from a serializable banner list passed in the
 * fragment arguments. onCreate reads the list. onCreateView inflates the shared two-product
 * layout, binds the views and calls setUpView. setUpView fills the first slot from item 0 and
 * fills the second from item 1 only when the list holds exactly two items. Each filled slot shows
 * an image, the seckill price and, where present, a struck-through SKU price. Tapping a slot logs
 * a HomeGoodsSeckillClicked analytics event with the product name and stored user id, then passes
 * the item's jump settings to AllUtils.jumpNext.
 */
package com.melnotro.shop.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.fenbevan.entity.home.HomeDataEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseVPFragment;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class TwoProductFragment extends BaseVPFragment {
    @BindView(R.id.firstImageView)
    ImageView firstImageView;
    @BindView(R.id.secondImageView)
    ImageView secondImageView;
    @BindView(R.id.firstSecondKillTextView)
    TextView firstSecondKillTextView;
    @BindView(R.id.secondSecondKillTextView)
    TextView secondSecondKillTextView;
    @BindView(R.id.firstOriginalTextView)
    TextView firstOriginalTextView;
    @BindView(R.id.secondOriginalTextView)
    TextView secondOriginalTextView;
    @BindView(R.id.firstLinearLayout)
    LinearLayout firstLinearLayout;
    @BindView(R.id.secondLinearLayout)
    LinearLayout secondLinearLayout;

    /**
     * Set once in onCreate from the "BannersBeanList" argument; setUpView reads elements 0 and,
     * for a size of two, 1.
     */
    private HomeDataEntity.BannersBeanList bannersBeanList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bannersBeanList = (HomeDataEntity.BannersBeanList) bundle.getSerializable("BannersBeanList");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_two_product, null);
        ButterKnife.bind(this, rootView);
        // mContext must be set before setUpView, which passes it to Glide.
        mContext = getActivity();
        setUpView();
        setUpData();
        return rootView;
    }


    @Override
    protected void setUpView() {
        HomeDataEntity.DataBean.BannersBean bannersBean = (HomeDataEntity.DataBean.BannersBean) bannersBeanList.getBeanList().get(0);
        Glide.with(mContext).load(bannersBean.getOriginal_img()).into(firstImageView);
        // This slot shows the seckill price rather than the suggested price; for example a value
        // of 19.9 shows as ¥19.9.
        firstSecondKillTextView.setText("¥" + bannersBean.getSeckill_price());
        firstOriginalTextView.setText("¥" + bannersBean.getSku_price());
        // setFlags replaces every paint flag with strike-through alone, which drops anti-aliasing,
        // so the next line restores it.
        firstOriginalTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        firstOriginalTextView.getPaint().setAntiAlias(true);
        //设置点击事件
        firstLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计
                Map<String, String> map = new HashMap<>();
                map.put("goods_name", bannersBean.getSku_name());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                // The same event name is logged for both slots; only goods_name tells them apart.
                MobclickAgent.onEvent(getActivity(), "HomeGoodsSeckillClicked", map);

                AllUtils.jumpNext(getActivity(), bannersBean.getJumpSet());
            }
        });

        // Exactly two items fill the second slot; any other size takes the else branch and only
        // hides the original-price text.
        if (bannersBeanList.getBeanList().size() == 2) {
            HomeDataEntity.DataBean.BannersBean bannersBean1 = (HomeDataEntity.DataBean.BannersBean) bannersBeanList.getBeanList().get(1);
            Glide.with(mContext).load(bannersBean1.getOriginal_img()).into(secondImageView);
            secondSecondKillTextView.setText("¥" + bannersBean1.getSeckill_price());

            // A null or empty SKU price hides the struck-through text. For example "" gives GONE,
            // while "99" shows ¥99 with strike-through.
            if (bannersBean1.getSku_price() == null || bannersBean1.getSku_price().equals("")) {
                secondOriginalTextView.setVisibility(View.GONE);
            } else {
                // Set to VISIBLE explicitly, so the result does not depend on the layout's initial
                // state.
                secondOriginalTextView.setVisibility(View.VISIBLE);
                secondOriginalTextView.setText("¥" + bannersBean1.getSku_price());
                secondOriginalTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                secondOriginalTextView.getPaint().setAntiAlias(true);
            }
            //设置点击事件
            secondLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //友盟统计
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_name", bannersBean1.getSku_name());
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(getActivity(), "HomeGoodsSeckillClicked", map);

                    AllUtils.jumpNext(getActivity(), bannersBean1.getJumpSet());
                }
            });
        } else {
            // The second image, seckill price and click target keep their layout defaults in this
            // branch.
            secondOriginalTextView.setVisibility(View.GONE);
        }
    }


    /**
     * All content is set in setUpView, so there is nothing to load here.
     */
    @Override
    protected void setUpData() {

    }

}
