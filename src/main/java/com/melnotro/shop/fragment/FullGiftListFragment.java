/*
 * Shows a vertical list of full-gift goods in a RecyclerView inside a BaseVPFragment. newInstants
 * creates the fragment and stores a type. onCreateView inflates the layout, binds
 * fullGiftRecyclerView through ButterKnife and then calls setUpView. setUpView attaches a
 * LinearLayoutManager and a FullGiftListItemAdapter built over a new, empty ShopEntity list.
 * setUpData has no body.
 */
package com.melnotro.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.user.OrderListModelEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.topic.FullGiftListItemAdapter;
import com.melnotro.shop.base.BaseVPFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 满赠商品--商品列表
 */
public class FullGiftListFragment extends BaseVPFragment {

    @BindView(R.id.fullGiftRecyclerView)
    RecyclerView fullGiftRecyclerView;

    private FullGiftListItemAdapter fullGiftListItemAdapter;
    private List<OrderListModelEntity.DataBean.ListBean> beanList = new ArrayList<>();
    private int type;

    /**
     * type is written straight to the field, with no arguments Bundle, and nothing else in this
     * class reads it.
     */
    public static FullGiftListFragment newInstants(int type) {
        FullGiftListFragment fullGiftListFragment = new FullGiftListFragment();
        fullGiftListFragment.type = type;
        return fullGiftListFragment;
    }

    @Override
    protected void setUpView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        fullGiftRecyclerView.setLayoutManager(manager);
        ArrayList<ShopEntity> shopEntityList = new ArrayList<>();
        fullGiftListItemAdapter = new FullGiftListItemAdapter(R.layout.item_full_gift_list, shopEntityList);
        fullGiftRecyclerView.setAdapter(fullGiftListItemAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_gift_list, null);
        // Binding has to come before setUpView, because setUpView calls methods on
        // fullGiftRecyclerView, which is still null until ButterKnife assigns it.
        ButterKnife.bind(this, view);
        setUpView();
        return view;
    }

    @Override
    protected void setUpData() {

    }
}
