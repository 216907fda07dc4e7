/*
 * Binds delivery addresses into rows showing the consignee, the mobile number and the address
 * text, plus a default tag.
 */
package com.melnotro.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.order.AddressEntity;
import com.melnotro.shop.R;

import java.util.List;

public class PeisongAddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public PeisongAddressAdapter(int layoutResId, @Nullable List<AddressEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AddressEntity addressEntity) {

        holder.setText(R.id.tv_name, addressEntity.getConsignee()).setText(R.id.tv_mobile, addressEntity.getMobile()).setText(R.id.tv_address, addressEntity.getAddress());
        // Only the string "1" marks the default address; null or any other value hides the tag,
        // since "1".equals(null) is simply false.
        if ("1".equals(addressEntity.getIs_default())) {
            holder.setGone(R.id.tv_default, false);
        } else {
            holder.setGone(R.id.tv_default, true);
        }
    }
}
