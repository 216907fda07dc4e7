/*
 * Renders the service shortcuts on the user page. Each shows its name, an icon loaded by Glide,
 * and a count badge.
 */
package com.melnotro.shop.adapter.mine;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.UserFragEntity;
import com.melnotro.shop.R;

import java.util.List;

public class ServiceMineAdapter extends BaseQuickAdapter<UserFragEntity.DataBean.ServiceBean, BaseViewHolder> {
    public ServiceMineAdapter(int layoutResId, @Nullable List<UserFragEntity.DataBean.ServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFragEntity.DataBean.ServiceBean item) {
        helper.setText(R.id.tv_service_name, item.getName());
        // Both an empty or null count and the string "0" hide the badge. Any other string is shown
        // in the badge as is.
        if (TextUtils.isEmpty(item.getCount()) || "0".equals(item.getCount())) {
            helper.setGone(R.id.tv_red_dot, true);
        }else {
            helper.setGone(R.id.tv_red_dot, false);
            helper.setText(R.id.tv_red_dot, item.getCount());
        }
        ImageView imageView = helper.getView(R.id.img_service);
        Glide.with(getContext()).load(item.getIcon()).into(imageView);
    }
}
