/*
 * Lists browsing history in groups: each row shows a time and a nested vertical list of products
 * built with BrowHistorySubAdapter. Tapping a product opens ProductDetailActivity with its spu id.
 * A long press hands the product entry to the SetClick callback. The adapter itself never edits
 * the data.
 */
package com.melnotro.shop.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.fenbevan.entity.home.user.BrowhistoryEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;

import java.util.List;

public class BrowHistoryAdapter extends BaseQuickAdapter<BrowhistoryEntity.DataBean.ListBeanX, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    /**
     * Supplied by the owner, which receives the entry to delete; this adapter does not change its
     * own data.
     */
    private SetClick setClick;

    public BrowHistoryAdapter(int layoutResId, List<BrowhistoryEntity.DataBean.ListBeanX> data, SetClick setClick) {
        super(layoutResId, data);
        this.setClick = setClick;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, BrowhistoryEntity.DataBean.ListBeanX item) {
        helper.setText(R.id.tv_date_time, item.getTime());
        RecyclerView recyclerView = helper.getView(R.id.recycler_history);
        // A new layout manager and sub-adapter are made on every bind, so a recycled row drops the
        // previous group's nested list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        BrowHistorySubAdapter browHistorySubAdapter = new BrowHistorySubAdapter(R.layout.item_brow_history, item.getList());
        recyclerView.setAdapter(browHistorySubAdapter);

        browHistorySubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // position indexes the nested adapter, which was built from item.getList(), so it
                // picks the tapped product of this group.
                intent.putExtra("goods_spu_id", item.getList().get(position).getSpu_id());//跳转商品详情
                intent.putExtra("add_cart_source", "11");
                getContext().startActivity(intent);
            }
        });

        browHistorySubAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only reports the entry; removing it from the data and refreshing the list is up
                // to the SetClick implementation.
                setClick.delete(item.getList().get(position));
                // Returning true reports the long press as consumed.
                return true;
            }
        });
    }

    public interface SetClick {
        void delete(BrowhistoryEntity.DataBean.ListBeanX.ListBean key);
    }
}
