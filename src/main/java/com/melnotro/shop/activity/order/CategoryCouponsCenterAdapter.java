/*
 * Binds coupon-center rows in a load-more list: each row shows amount, condition, name, type and
 * validity period, then is styled by two bean flags, is_coupons_tmp and coupons_status. The row
 * ends up claimable, claimed or greyed out. A rule panel under the row opens or closes from the
 * bean's showTip flag. The row's click listener flips that flag, and convert reads it again on
 * every rebind, so the panel's state stays with its bean while the list scrolls.
 */
package com.melnotro.shop.activity.order;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.order.CouponsCenterEntity;
import com.melnotro.shop.R;

import java.util.List;

public class CategoryCouponsCenterAdapter extends BaseQuickAdapter<CouponsCenterEntity.CouponsCenterBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * The data list is not passed to super, so the adapter starts empty and its rows must be
     * supplied later.
     */
    public CategoryCouponsCenterAdapter(int layoutResId, List<CouponsCenterEntity.CouponsCenterBean> data) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponsCenterEntity.CouponsCenterBean couponsBean) {

        //金额
        helper.setText(R.id.tv_money, couponsBean.getMoney());
        //使用条件
        helper.setText(R.id.tv_tips, couponsBean.getCondition())
                //名称
                .setText(R.id.tv_name, couponsBean.getName())
                //优惠券类型
                .setText(R.id.tv_mark, couponsBean.getCoupon_type())
                //时间
                .setText(R.id.tv_time, couponsBean.getStart_time() + "  -  " + couponsBean.getEnd_time());

        // These defaults are applied before branching because holders are recycled; without them a
        // row that was greyed out earlier would keep its grey backgrounds, colors and hidden
        // arrow.
        helper.setBackgroundResource(R.id.linear_two, R.drawable.bac_ffeeee_right_10r);
        helper.setBackgroundResource(R.id.tv_mark, R.drawable.bac_fd4316_5r);
        helper.setTextColor(R.id.tv_mark, Color.parseColor("#FD4316"));
        helper.setTextColor(R.id.tv_to_use, Color.parseColor("#FD4316"));
        helper.setGone(R.id.img_right, false);
        // Four cases follow. tmp 1 with status 1 gives "立即领取" and shows tv_tip. tmp 1 with any
        // other status is greyed as "已领完". Any other tmp with status 1 gives "已领取". Any other tmp
        // with any other status is greyed the same way as the second case.
        if (couponsBean.getIs_coupons_tmp() == 1) {
            if (couponsBean.getCoupons_status() == 1) {
                helper.setText(R.id.tv_to_use, "立即领取");
                helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_f0a050_left_10r);
                helper.setGone(R.id.tv_tip, false);


            } else {

                helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_666_left_10r);
                helper.setBackgroundResource(R.id.linear_two, R.drawable.bac_fafafa_right_10r);
                //优惠卷 已领完 颜色
                helper.setTextColor(R.id.tv_mark, Color.parseColor("#999999"));
                helper.setBackgroundResource(R.id.tv_mark, R.drawable.bac_e6e6e6_stroke_5r);

                helper.setTextColor(R.id.tv_to_use, Color.parseColor("#666666"));
                //不可用 所有都置灰

                //隐藏图片
                helper.setGone(R.id.img_right, true);
                helper.setText(R.id.tv_to_use, "已领完");

                // The validity period set above is replaced by the bean's message.
                helper.setText(R.id.tv_time, couponsBean.getMessage());

                helper.setGone(R.id.tv_tip, true);

            }
        } else {
            if (couponsBean.getCoupons_status() == 1) {

                helper.setText(R.id.tv_to_use, "已领取");
                helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_fd4316_left_10r);

            } else {
                helper.setBackgroundResource(R.id.linear_one, R.drawable.bac_666_left_10r);
                helper.setBackgroundResource(R.id.linear_two, R.drawable.bac_fafafa_right_10r);
                //优惠卷 已领完 颜色
                helper.setTextColor(R.id.tv_mark, Color.parseColor("#999999"));
                helper.setBackgroundResource(R.id.tv_mark, R.drawable.bac_e6e6e6_stroke_5r);

                helper.setTextColor(R.id.tv_to_use, Color.parseColor("#666666"));
                //不可用 所有都置灰

                //隐藏图片
                helper.setGone(R.id.img_right, true);
                helper.setText(R.id.tv_to_use, "已领完");

                helper.setText(R.id.tv_time, couponsBean.getMessage());

            }
            // For every bean that is not a template, tv_tip is hidden whatever its status.
            helper.setGone(R.id.tv_tip, true);
        }
        // The toggle is visible only when use_rule_desc is neither null nor empty.
        helper.setVisible(R.id.showRuleRl, couponsBean.getUse_rule_desc() == null ? false : !couponsBean.getUse_rule_desc().equals(""));
        // The panel follows the bean's flag, so a recycled holder shows its new bean's state and
        // not the previous one's.
        if (couponsBean.isShowTip()) {
            helper.setGone(R.id.tipLl, false);
            helper.setText(R.id.tipTv, couponsBean.getUse_rule_desc());
            helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_up);
        } else {
            helper.setGone(R.id.tipLl, true);
            helper.setText(R.id.tipTv, "");
            helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_down);
        }

        RelativeLayout  showRuleRl= helper.findView(R.id.showRuleRl);
        // A new listener is attached on each bind and captures this holder and bean. For example,
        // a tap on a collapsed row sets showTip to true, opens tipLl with the rule text and an up
        // arrow, and a second tap reverses this. The adapter is not notified of the change.
        showRuleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponsBean.setShowTip(!couponsBean.isShowTip());
                showTip(couponsBean.isShowTip());
            }
            // Repeats the bind-time branch so that a tap updates the visible row at once.
            private void showTip(boolean isShow){
                if(isShow){
                    helper.setGone(R.id.tipLl, false);
                    helper.setText(R.id.tipTv, couponsBean.getUse_rule_desc());
                    helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_up);
                }else{
                    helper.setGone(R.id.tipLl, true);
                    helper.setText(R.id.tipTv, "");
                    helper.setImageResource(R.id.showTipIv, R.mipmap.icon_coupons_down);
                }

            }
        });

    }
}
