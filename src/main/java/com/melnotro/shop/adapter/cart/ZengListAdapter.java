/*
 * Binds one gift-activity group row: title, the activity time range, an "already received" badge,
 * and a nested vertical list of the group's cart entries drawn by ActivitySubListAdapter. Before
 * that list is built, each entry is given the group's tip as its remark, so every row in the group
 * carries the same text.
 */
package com.melnotro.shop.adapter.cart;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ActivityListNewBean;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.melnotro.shop.R;

import java.util.List;

/**
 * des: 赠品。。。
 */
public class ZengListAdapter extends BaseQuickAdapter<ActivityListNewBean.ActivityDataBean.ActivityDataBeanList.CartShopEntityList, BaseViewHolder> {
    public ZengListAdapter(int layoutResId, @Nullable List<ActivityListNewBean.ActivityDataBean.ActivityDataBeanList.CartShopEntityList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListNewBean.ActivityDataBean.ActivityDataBeanList.CartShopEntityList item) {
        // The loop writes into the entry objects themselves, so the remark stays set on them after
        // this bind.
        List<CartShopEntity> list = item.getList();
        for (CartShopEntity bean : list
        ) {
            bean.setRemark(item.getTip());
        }
        helper.setText(R.id.tv_title, item.getTitle_tip())
                .setText(R.id.tv_activity_time, "活动时间："+ item.getStart_time() + "～" + item.getEnd_time());
        // isShow is true for any check other than 1, and setGone(true) hides the badge, so the
        // badge appears only when check equals 1.
        boolean isShow = item.getCheck() != 1;
        helper.setGone(R.id.img_already_get, isShow);
        RecyclerView recyclerView = helper.getView(R.id.recycler_sub);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // A new sub-adapter is made on every bind, so the nested list always shows the entries of
        // the item being bound.
        ActivitySubListAdapter adapter = new ActivitySubListAdapter(R.layout.item_sub_activity_list, list);
        recyclerView.setAdapter(adapter);
    }
}
