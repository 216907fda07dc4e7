/*
 * Fills a product row in a browsing-history group with name, remark, formatted price and image,
 * plus a horizontal list of labels. The label list is shown only when the item has at least one
 * label. A new label adapter is made on each bind.
 */
package com.melnotro.shop.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbevan.entity.home.user.BrowhistoryEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

public class BrowHistorySubAdapter extends BaseQuickAdapter<BrowhistoryEntity.DataBean.ListBeanX.ListBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    public BrowHistorySubAdapter(int layoutResId, List<BrowhistoryEntity.DataBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, BrowhistoryEntity.DataBean.ListBeanX.ListBean item) {
        // The price text comes from AllUtils.setFirstCharScale, given the textSizeMoney dimension
        // in pixels.
        helper.setText(R.id.tv_shop_name, item.getGoods_name())
                .setText(R.id.tv_tips, item.getRemark())
                .setText(R.id.tv_product_price, AllUtils.setFirstCharScale(item.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)));
        // Glide loads the image asynchronously; on a recycled row the new request takes over the
        // ImageView from the old one.
        Glide.with(getContext()).load(item.getOriginal_img()).into((ImageView)helper.getView(R.id.img_product));


        // When getLabel() is null, recycler_label is hidden, as with an empty list.
        if (item.getLabel() != null) {
            // Non-empty list: the label list is shown, given a fresh ShopLabelListAdapter and laid
            // out horizontally.
            if (item.getLabel().size() > 0) {
                helper.setGone(R.id.recycler_label, false);
                ShopLabelListAdapter labelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, item.getLabel());
                RecyclerView recyclerView_label = helper.getView(R.id.recycler_label);
                // false: the label list's size may change with its content.
                recyclerView_label.setHasFixedSize(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView_label.setLayoutManager(linearLayoutManager);
                recyclerView_label.setAdapter(labelListAdapter);
            } else {
                // Empty list: the label list is hidden, and any adapter left from an earlier bind
                // stays attached but unseen.
                helper.setGone(R.id.recycler_label, true);
            }
        } else {
            helper.setGone(R.id.recycler_label, true);
        }
    }
}
