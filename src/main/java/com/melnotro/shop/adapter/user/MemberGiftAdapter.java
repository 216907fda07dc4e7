/*
 * Shows membership gift entries: each row loads the gift icon into the image view through Glide
 * and writes the title and subtitle into two text views.
 */
package com.melnotro.shop.adapter.user;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.MemberEntity;
import com.melnotro.shop.R;

import java.util.List;

public class MemberGiftAdapter extends BaseQuickAdapter<MemberEntity.MemberData.UserPackage.Gift, BaseViewHolder> {


    public MemberGiftAdapter(int layoutResId, @Nullable List<MemberEntity.MemberData.UserPackage.Gift> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity.MemberData.UserPackage.Gift item) {

        //图片
        Glide.with(getContext()).load(item.getIcon())
                .into((ImageView) helper.getView(R.id.iv_image));

        // The gift title goes into the view with the money id, and the subtitle goes into the hint
        // view.
        helper.setText(R.id.tv_money, item.getTitle());

        helper.setText(R.id.tv_hint, item.getSub_title());
    }
}
