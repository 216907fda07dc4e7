/*
 * Shows one or two products side by side from a serializable banner list passed in the fragment
 * arguments. onCreate reads the list. onCreateView inflates the layout, binds the views and calls
 * setUpView, which fills the first slot from item 0 and fills the second from item 1 only when the
 * list holds exactly two items. Each filled slot shows an image, the suggested price and a
 * struck-through SKU price. Tapping a slot logs a PackageGoods-entryClick analytics event with the
 * product name and stored user id, then hands the item's jump settings to AllUtils.jumpNext.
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

public class TwoProductCombinedFragment extends BaseVPFragment {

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
     * Set once in onCreate; setUpView casts each element to BannersBean and needs at least one
     * element.
     */
    private HomeDataEntity.BannersBeanList bannersBeanList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments must carry this key for setUpView to have a list to read.
            bannersBeanList = (HomeDataEntity.BannersBeanList) bundle.getSerializable("BannersBeanList");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the root view's layout parameters are not resolved against
        // the container.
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
        // The large price comes from the suggested price; for example a value of 59.9 shows as
        // ¥59.9.
        firstSecondKillTextView.setText("¥" + bannersBean.getSuggested_price());
        firstOriginalTextView.setText("¥" + bannersBean.getSku_price());
        // setFlags replaces every paint flag with strike-through alone, which drops anti-aliasing,
        // so the next line turns it back on.
        firstOriginalTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        firstOriginalTextView.getPaint().setAntiAlias(true);
        //设置点击事件
        firstLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计
                Map<String, String> map = new HashMap<>();
                map.put("goods_name", bannersBean.getSku_name());
                // The uid is read from SPUtils' default store on each tap, so it reflects the
                // value saved at that moment.
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "PackageGoods-entryClick", map);

                AllUtils.jumpNext(getActivity(), bannersBean.getJumpSet());
            }
        });

        // Only a size of exactly two fills the second slot; one item, or three or more, leaves its
        // image, price and click unset and hides only the original-price text.
        if (bannersBeanList.getBeanList().size() == 2) {
            secondOriginalTextView.setVisibility(View.VISIBLE);

            HomeDataEntity.DataBean.BannersBean bannersBean1 = (HomeDataEntity.DataBean.BannersBean) bannersBeanList.getBeanList().get(1);
            Glide.with(mContext).load(bannersBean1.getOriginal_img()).into(secondImageView);
            secondSecondKillTextView.setText("¥" + bannersBean1.getSuggested_price());
            secondOriginalTextView.setText("¥" + bannersBean1.getSku_price());
            secondOriginalTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            secondOriginalTextView.getPaint().setAntiAlias(true);
            //设置点击事件
            secondLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //友盟统计
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_name", bannersBean1.getSku_name());
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(getActivity(), "PackageGoods-entryClick", map);

                    AllUtils.jumpNext(getActivity(), bannersBean1.getJumpSet());
                }
            });
        } else {
            // The second image, price text and layout keep their layout defaults in this branch.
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
