/*
 * Turns the money-type list into ZijinListFragments once, at construction. The pager reads those
 * pages back by index through getItem and getCount.
 */
package com.melnotro.shop.adapter.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenbevan.entity.home.user.CommonParamEntity;
import com.melnotro.shop.fragment.ZijinListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One ZijinListFragment per money type, in list order, each listing the balance entries of its
 * type's key.
 */
public class YueListFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Built once; a later change to moneyTypes leaves the pages as they are.
     */
    private List<ZijinListFragment> fragmentList = new ArrayList<>();

    public YueListFragmentAdapter(@NonNull FragmentManager fm, List<CommonParamEntity> moneyTypes) {
        super(fm);
        for (CommonParamEntity type : moneyTypes) {
            // The type's key is the only thing a page receives.
            fragmentList.add(ZijinListFragment.newInstants(type.getKey()));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        // The page count equals the number of money types passed in; an empty list gives an empty
        // pager.
        return fragmentList.size();
    }
}
