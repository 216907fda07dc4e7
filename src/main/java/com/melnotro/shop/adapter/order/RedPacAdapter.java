/*
 * Binds CouponBean rows into a load-more list. convert fills each row's amount, condition, name
 * and validity range, then picks the background, colors and action label from is_disabled. It also
 * drives an expandable rule tip. The tip's open state is stored on the CouponBean itself through
 * showTip. That way convert can reapply it on every bind, and the click listener flips it and
 * redraws the same holder directly.
 */
package com.melnotro.shop.adapter.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.global.CouponBean;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.List;

public class RedPacAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> implements LoadMoreModule {

    private boolean isUse = false;

    public void setUse(boolean use) {
        isUse = use;
    }

    public RedPacAdapter(int layoutResId, List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean couponBean) {
        helper.setText(R.id.tv_money, couponBean.getMoney());
        helper.setText(R.id.tv_tips, couponBean.getCondition())
                .setText(R.id.tv_name, couponBean.getName())
                .setText(R.id.tv_time, couponBean.getStart_time() + "  -  " + couponBean.getEnd_time());
        // Only is_disabled equal to 1 gets the active styling and the fixed action label. Any
        // other value, such as 0, shows the bean's own status_name on the gray-variant background.
        if (1 == couponBean.getIs_disabled()) {
            helper.setBackgroundResource(R.id.linear_all_bac, R.mipmap.bac_can_redpac);
            helper.setTextColor(R.id.tv_name, GlobalUtil.COLOR_ALL);
            helper.setText(R.id.useTv, "去使用");
            helper.setBackgroundResource(R.id.useTv, R.drawable.shape_gradient_50r);
            helper.setTextColor(R.id.descTv, GlobalUtil.COLOR_ALL);
        } else {
            helper.setBackgroundResource(R.id.linear_all_bac, R.mipmap.bac_nouse_redpac);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            helper.setText(R.id.useTv, couponBean.getStatus_name());
            helper.setBackgroundResource(R.id.useTv, R.drawable.shape_gradient_50r_gray);
            helper.setTextColor(R.id.descTv, Color.parseColor("#666666"));
        }

        helper.setTextColor(R.id.tv_time, Color.parseColor("#666666"));

        // descTv is shown only when use_type_msg is non-null and non-empty. Otherwise it is
        // removed with setGone so it takes no layout space.
        if (!TextUtils.isEmpty(couponBean.getUse_type_msg())) {
            helper.setGone(R.id.descTv, false);
            helper.setText(R.id.descTv, couponBean.getUse_type_msg());
        } else {
            helper.setGone(R.id.descTv, true);
        }

        // The toggle row appears only when rule text exists. A null or empty use_rule_desc hides
        // it, so the tip cannot be opened with nothing to show.
        helper.setVisible(R.id.showRuleRl, (couponBean.getUse_rule_desc() != null && !couponBean.getUse_rule_desc().equals("")));
        // The state is read from the bean, so a recycled holder shows the state last chosen for
        // this coupon, not the previous row's. tipTv is cleared when closed so old rule text
        // cannot linger.
        if (couponBean.isShowTip()) {
            helper.setGone(R.id.tipLl, false);
            helper.setText(R.id.tipTv, couponBean.getUse_rule_desc());
            helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_up);
        } else {
            helper.setGone(R.id.tipLl, true);
            helper.setText(R.id.tipTv, "");
            helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_down);
        }

        RelativeLayout showRuleRl = helper.findView(R.id.showRuleRl);
        // A fresh listener is attached on every bind and captures this bind's bean and holder.
        // After recycling, the newest bind's listener replaces the old one, so a tap always
        // toggles the coupon currently shown.
        showRuleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponBean.setShowTip(!(couponBean.isShowTip()));
                showTip(couponBean.isShowTip());
            }

            // Mirrors the open/closed branch in convert. Both must stay identical, or a tap and a
            // later rebind would draw the tip differently.
            private void showTip(boolean isShow) {
                if (isShow) {
                    helper.setGone(R.id.tipLl, false);
                    helper.setText(R.id.tipTv, couponBean.getUse_rule_desc());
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
