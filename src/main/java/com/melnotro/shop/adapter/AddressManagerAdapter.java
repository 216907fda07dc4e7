/*
 * Fills each address row with consignee, mobile and address, and switches the default-address
 * markers and button text according to whether the entry is the default.
 */
package com.melnotro.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbevan.entity.home.order.AddressEntity;
import com.melnotro.shop.R;

import java.util.List;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressEntity, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    public AddressManagerAdapter(int layoutResId, List<AddressEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.tv_name, item.getConsignee())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_address, item.getAddress());
        // Only the exact string "1" marks the default; null or any other value takes the else
        // branch. Both branches set every marker, so a recycled row never keeps the previous
        // address's state.
        if ("1".equals(item.getIs_default())) {
            // setGone(id, true) hides a view: here tv_default shows and img_default hides; the
            // else branch does the opposite.
            helper.setGone(R.id.tv_default, false)
                    .setGone(R.id.img_default, true);
            helper.setText(R.id.tv_set_default, "已设为默认");
        } else {
            helper.setGone(R.id.tv_default, true)
                    .setGone(R.id.img_default, false);
            helper.setText(R.id.tv_set_default, "设为默认");
        }
    }
}
