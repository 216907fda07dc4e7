/*
 * Lists the parts of a combined product for order confirmation, showing each as its 1-based
 * position and sku name, with "x" and its stock count.
 */
package com.melnotro.shop.adapter.cart;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;

import java.util.List;

public class ConfirmOrderCombinedListAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
    /**
     * Same list object that was passed to the base adapter in the constructor.
     */
    private List<ShopEntity> mListData;
    public ConfirmOrderCombinedListAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
        this.mListData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        if (mListData != null && mListData.contains(item)) {
            // The number comes from indexOf, so equal items share the number of the first match.
            // Items not found in this list are not bound.
            int index = mListData.indexOf(item);
            String combinedText = (index + 1) + "、" + item.getSku_name();

            helper.setText(R.id.productNameTextView, combinedText);
            helper.setText(R.id.productNumberTextView, "x" + item.getStock());
        }
    }
}
