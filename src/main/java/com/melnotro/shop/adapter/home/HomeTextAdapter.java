/*
 * Feeds a text banner in which each KeyValueEntity becomes one page with a single TextView. The
 * banner library creates holders through onCreateHolder and fills them through onBindView.
 */
package com.melnotro.shop.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevan.entity.home.KeyValueEntity;
import com.melnotro.shop.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * des:首页文字轮播
 */
public class HomeTextAdapter extends BannerAdapter<KeyValueEntity, HomeTextAdapter.BannerViewHolder> {
    public HomeTextAdapter(List<KeyValueEntity> data) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(data);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout parameters of the XML root, so the next
        // line sets full width and height by hand.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_home, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    /**
     * The entity's url value is what goes into the text view.
     */
    @Override
    public void onBindView(BannerViewHolder holder, KeyValueEntity data, int position, int size) {
        // 绑定数据
        holder.textView.setText(data.getUrl());
    }

    /**
     * Looks up the text view once, when the holder is created, so binding does no further lookup.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.tv_text);
        }
    }
}
