/*
 * Binds each coupon bean into a coupon-list row: the name gets a vendor or self-operated icon, and
 * the row shows the amount, condition, type and validity period, styled by claim state. Every bind
 * first applies the active colours and backgrounds, and the state branch then overrides them for
 * unavailable coupons, so a recycled row never keeps the previous row's grey look. Whether the
 * rule text is expanded is stored on the bean itself. A click listener flips that flag and redraws
 * the tip area in place.
 */
package com.melnotro.shop.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.order.CouponsCenterEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.ui.CommonImageSpan;

import java.util.List;

/**
 * 优惠券适配器
 */
public class CategoryCouponsAdapter extends BaseQuickAdapter<CouponsCenterEntity.CouponsCenterBean, BaseViewHolder> implements LoadMoreModule {

    public CategoryCouponsAdapter(int layoutRes, List<CouponsCenterEntity.CouponsCenterBean> data) {
        super(layoutRes);
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponsCenterEntity.CouponsCenterBean couponsBean) {
        // The vendor icon is chosen only when the bean has shop info and that info carries shop
        // data; every other case, including missing shop info, gets the self-operated icon.
        CommonImageSpan imageSpan;
        if (couponsBean.getShop_info() != null && couponsBean.getShop_info().getShop_data() != null) {
            imageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        } else {
            imageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_self_operated);
        }
        // The leading space is a placeholder: the image span covers index 0 to 1, so the icon is
        // drawn in place of that space, e.g. name "Fresh" becomes " Fresh" with the icon over the
        // first character.
        SpannableString spannableString = new SpannableString(" " + couponsBean.getName());
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_money, couponsBean.getMoney());
        helper.setText(R.id.tv_tips, couponsBean.getCondition())
                .setText(R.id.tv_name, spannableString)
                .setText(R.id.tv_mark, couponsBean.getCoupon_type())
                .setText(R.id.tv_time, couponsBean.getStart_time() + "  -  " + couponsBean.getEnd_time());
        // Default styles for an active coupon, applied on every bind so that a row recycled from a
        // greyed-out coupon is reset before the status branch below runs.
        helper.setBackgroundResource(R.id.linear_two, R.drawable.bac_ffeeee_right_10r);
        helper.setBackgroundResource(R.id.tv_mark, R.drawable.bac_fd4316_5r);
        helper.setTextColor(R.id.tv_mark, Color.parseColor("#FD4316"));
        helper.setTextColor(R.id.tv_to_use, Color.parseColor("#FD4316"));
        helper.setGone(R.id.img_right, false);
        // The rule toggle row is shown only when the rule description is non-null and non-empty;
        // setVisible hides it as invisible, so it still keeps its space, unlike setGone.
        helper.setVisible(R.id.showRuleRl, couponsBean.getUse_rule_desc() != null && !couponsBean.getUse_rule_desc().equals(""));
        //初始值
        if (couponsBean.isShowTip()) {
            // Expanded: show the tip panel with the rule text and an up arrow; this restores the
            // state stored on the bean, because the holder may last have shown a different coupon.
            helper.setGone(R.id.tipLl, false);
            helper.setText(R.id.tipTv, couponsBean.getUse_rule_desc());
            helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_up);
        } else {
            // Collapsed: hide the panel, clear its text and show a down arrow.
            helper.setGone(R.id.tipLl, true);
            helper.setText(R.id.tipTv, "");
            helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_down);
        }
        // A new listener replaces the old one on each bind, so it always refers to the bean and
        // holder of the current row.
        RelativeLayout showRuleRl = helper.findView(R.id.showRuleRl);
        showRuleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the bean rather than kept in the view, so the choice
                // survives scrolling and is reapplied when the row is bound again; the views are
                // changed directly, without notifying the adapter.
                couponsBean.setShowTip(!couponsBean.isShowTip());
                showTip(couponsBean.isShowTip());
            }

            // Makes the same view changes as the bind-time block, applied at once after a click.
            private void showTip(boolean isShow) {
                if (isShow) {//展开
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
        // Rows with is_coupons_tmp 1 offer claiming and any other value offers use; in both cases
        // coupons_status 1 means still active, and any other status greys the row out.
        if (couponsBean.getIs_coupons_tmp() == 1) {
            if (couponsBean.getCoupons_status() == 1) {//可领
                // Claimable: the button reads "claim now" and the tv_tip view is shown.
                helper.setText(R.id.tv_to_use, "立即领取");
                helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_f0a050_left_10r);
                helper.setGone(R.id.tv_tip, false);
            } else {
                // Unavailable: grey backgrounds and text, the right-side image hidden, the button
                // reading "all claimed", and the validity period replaced by the bean's message.
                helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_666_left_10r);
                helper.setBackgroundResource(R.id.linear_two, R.drawable.bac_fafafa_right_10r);
                helper.setTextColor(R.id.tv_mark, Color.parseColor("#999999"));
                helper.setBackgroundResource(R.id.tv_mark, R.drawable.bac_e6e6e6_stroke_5r);
                helper.setTextColor(R.id.tv_to_use, Color.parseColor("#666666"));
                helper.setGone(R.id.img_right, true);
                helper.setText(R.id.tv_to_use, "已领完");
                helper.setText(R.id.tv_time, couponsBean.getMessage());
                helper.setGone(R.id.tv_tip, true);
            }
        } else {
            // E.g. is_coupons_tmp 0 with coupons_status 1 keeps the default active styles and
            // labels the button "go use".
            if (couponsBean.getCoupons_status() == 1) {
                helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_fd4316_left_10r);
                helper.setText(R.id.tv_to_use, "去使用");
            } else {
                helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_666_left_10r);
                helper.setBackgroundResource(R.id.linear_two, R.drawable.bac_fafafa_right_10r);
                helper.setTextColor(R.id.tv_mark, Color.parseColor("#999999"));
                helper.setBackgroundResource(R.id.tv_mark, R.drawable.bac_e6e6e6_stroke_5r);
                helper.setTextColor(R.id.tv_to_use, Color.parseColor("#666666"));
                helper.setGone(R.id.img_right, true);
                helper.setText(R.id.tv_to_use, "已领完");
                helper.setText(R.id.tv_time, couponsBean.getMessage());
            }
            // tv_tip is hidden for every coupon outside the claimable branch, active or not.
            helper.setGone(R.id.tv_tip, true);
        }
    }
}
