/*
 * Lists notices with load-more paging, styling each row by its read state and choosing its heading
 * from the type code.
 */
package com.melnotro.shop.adapter.user;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.NoticeListEntity;
import com.melnotro.shop.R;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListEntity.NoticeList, BaseViewHolder> implements LoadMoreModule {

    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeListEntity.NoticeList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListEntity.NoticeList item) {

        // is_read must be non-null. Read notices ("1") turn all four texts grey and hide the red
        // dot. Any other value gives black text, a highlighted detail link and a visible dot. Both
        // branches set every view, so a recycled row never keeps earlier styling.
        if (item.getIs_read().equals("1")) {
            helper.setTextColorRes(R.id.orderStatusTv, R.color.color_999999)
                .setTextColorRes(R.id.timeTv, R.color.color_999999)
                .setTextColorRes(R.id.remarkTv, R.color.color_999999)
                .setTextColorRes(R.id.seeDetailTv, R.color.color_999999);
            helper.setGone(R.id.redCircleView, true);
        } else {
            helper.setTextColorRes(R.id.orderStatusTv, R.color.common_black)
                .setTextColorRes(R.id.timeTv, R.color.common_black)
                .setTextColorRes(R.id.remarkTv, R.color.common_black)
                .setTextColorRes(R.id.seeDetailTv, R.color.color_FF172A);
            helper.setGone(R.id.redCircleView, false);
        }

        /*订单状态 1待付款 2已发货 3开始送货 4已收货 5退款 6取标题 */
        String str = "";
        // str stays empty for any type outside "1" to "6". type must be non-null, since switching
        // on a null String throws.
        switch (item.getType()) {
            case "1":
                str = "待付款";
                break;
            case "2":
                str = "已发货";
                break;
            case "3":
                str = "开始送货";
                break;
            case "4":
                str = "已收货";
                break;
            case "5":
                str = "退款";
                break;
            case "6":
                // Type "6" takes the heading from the notice's own title instead of a fixed label.
                str = item.getTitle();
                break;
        }

        helper.setText(R.id.orderStatusTv, str)
            .setText(R.id.timeTv, item.getTime_msg())
            .setText(R.id.remarkTv, item.getContent());
    }
}
