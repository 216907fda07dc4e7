/*
 * Turns the order-type list into a fixed list of OrderListFragments once, at construction. getItem
 * and getCount then serve that list by index.
 */
package com.melnotro.shop.adapter.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenbevan.entity.home.user.CommonParamEntity;
import com.melnotro.shop.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One OrderListFragment per order type, in list order, each listing the orders of its type's
 * key. The pages are made once, so getItem hands back the page that is shown.
 */
public class OrderListFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Filled only in the constructor; later changes to typeList do not reach the pager.
     */
    private List<OrderListFragment> fragmentList = new ArrayList<>();

    public OrderListFragmentAdapter(@NonNull FragmentManager fm, List<CommonParamEntity> typeList) {
        super(fm);
        for (CommonParamEntity type : typeList) {
            // Each page gets its type's key as its filter.
            fragmentList.add(OrderListFragment.newInstants(type.getKey()));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Position i matches index i of typeList; a position outside the list throws.
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
