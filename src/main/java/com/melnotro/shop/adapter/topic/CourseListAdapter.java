/*
 * Binds course project rows with a rounded thumbnail, a title and a subtitle. The v_line divider
 * is hidden whenever the item's position differs from getItemCount() - 1. With three items,
 * positions 0 and 1 hide it and position 2 shows it.
 */
package com.melnotro.shop.adapter.topic;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.topic.CourseListModelEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.view.CornerTransform;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseListModelEntity.DataBean.ListBean.ProjectBean, BaseViewHolder> {

    public CourseListAdapter(int layoutResId, @Nullable List<CourseListModelEntity.DataBean.ListBean.ProjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CourseListModelEntity.DataBean.ListBean.ProjectBean item) {
        ImageView itemImage = baseViewHolder.getView(R.id.iv_image);
        // A new CornerTransform is built on each bind, with radius 5 and all four corners rounded.
        CornerTransform transform = new CornerTransform(getContext(), 5.0F);
        transform.setNeedCorner(true, true, true, true);
        // The logo appears while the image loads and again if loading fails. The corner transform
        // is applied to the loaded image.
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.icon_logo).placeholder(R.mipmap.icon_logo).transform(transform);
        Glide.with(getContext()).load(item.getThumb()).apply(requestOptions).into(itemImage);
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        // The subtitle comes from getSub_title. The title field above comes from getTitle.
        baseViewHolder.setText(R.id.tv_hint, item.getSub_title());

        //底部分割线
        baseViewHolder.setGone(R.id.v_line, getItemPosition(item) != getItemCount() - 1);
    }


}
