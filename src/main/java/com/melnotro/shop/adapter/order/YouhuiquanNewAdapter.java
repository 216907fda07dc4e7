/*
 * Binds CouponBean rows for a coupon list with a shop badge, an action label and an expandable
 * usage-rule tip. convert builds the name as a span string and sets text and is_disabled-based
 * styling. It then shows the tip according to the showTip flag held on the bean. The click
 * listener flips that flag and redraws the same holder, so the open state follows the coupon, not
 * the recycled view.
 */
package com.melnotro.shop.adapter.order;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.global.CouponBean;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.ui.CommonImageSpan;

import java.util.List;

public class YouhuiquanNewAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> implements LoadMoreModule {

    private boolean isUse = false;

    public void setUse(boolean use) {
        isUse = use;
    }

    public YouhuiquanNewAdapter(int layoutResId, List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean couponsBean) {
        // Index 0 is a placeholder space for the badge span. With name "Sale" the text is " Sale",
        // and the span over [0,1) draws the icon in place of the space. Without shop data the
        // space stays as blank padding. A null name would display as " null" through string
        // concatenation.
        SpannableString ss = new SpannableString("" + " " + couponsBean.getName());
        // Both shop_info and its shop_data must be non-null. Checking shop_info first avoids
        // dereferencing null.
        if (couponsBean.getShop_info() != null && couponsBean.getShop_info().getShop_data() != null) {
            ss.setSpan(new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_dianpuquan), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        helper.setText(R.id.tv_money, couponsBean.getMoney());
        helper.setText(R.id.tv_tips, couponsBean.getCondition())
                .setText(R.id.tv_name, ss)
                .setText(R.id.tv_mark, couponsBean.getCoupon_type_name())
                .setText(R.id.tv_time, couponsBean.getStart_time() + "  -  " + couponsBean.getEnd_time());
        // Active rows get a fixed action label and a visible right arrow. Other values show
        // status_name with the arrow removed.
        if (couponsBean.getIs_disabled() == 1) {
            helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_fd4316_left_10r);
            helper.setBackgroundResource(R.id.linear_two, R.drawable.bac_ffeeee_right_10r);
            helper.setBackgroundResource(R.id.tv_mark, R.drawable.bac_fd4316_5r);
            helper.setTextColor(R.id.tv_mark, Color.parseColor("#FD4316"));
            helper.setText(R.id.tv_to_use, "去使用");// 去使用
            helper.setTextColor(R.id.tv_to_use, Color.parseColor("#FD4316"));
            helper.setGone(R.id.img_right, false);

        } else {
            helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_666_left_10r);
            helper.setBackgroundResource(R.id.linear_two, R.drawable.bac_fafafa_right_10r);
            helper.setBackgroundResource(R.id.tv_mark, R.drawable.bac_e6e6e6_stroke_5r);
            helper.setTextColor(R.id.tv_mark, Color.parseColor("#999999"));

            helper.setText(R.id.tv_to_use, couponsBean.getStatus_name());
            helper.setTextColor(R.id.tv_to_use, Color.parseColor("#666666"));
            helper.setGone(R.id.img_right, true);
        }
        // The toggle row appears only when use_rule_desc is non-null and non-empty.
        helper.setVisible(R.id.showRuleRl, (couponsBean.getUse_rule_desc() != null && !couponsBean.getUse_rule_desc().equals("")));
        // The tip state is re-read from the bean on each bind, and tipTv is cleared when closed so
        // recycled rows show no leftover text.
        if (couponsBean.isShowTip()) {
            helper.setGone(R.id.tipLl, false);
            helper.setText(R.id.tipTv, couponsBean.getUse_rule_desc());
            helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_up);
        } else {
            helper.setGone(R.id.tipLl, true);
            helper.setText(R.id.tipTv, "");
            helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_down);
        }

        RelativeLayout showRuleRl = helper.findView(R.id.showRuleRl);
        // A new listener per bind captures this bind's bean and holder, so the latest bind decides
        // which coupon a tap toggles.
        showRuleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponsBean.setShowTip(!(couponsBean.isShowTip()));
                showTip(couponsBean.isShowTip());
            }

            // Must match the branch in convert exactly, or the tip would look different after a
            // tap than after a rebind.
            private void showTip(boolean isShow) {
                if (isShow) {
                    helper.setGone(R.id.tipLl, false);
                    helper.setText(R.id.tipTv, couponsBean.getUse_rule_desc());
                    helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_up);
                } else {
                    helper.setGone(R.id.tipLl, true);
                    helper.setText(R.id.tipTv, "");
                    helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_down);
                }
            }
        });

    }
}
