/*
 * Pager adapter with one CourseListFragment per course list bean. All fragments are created up
 * front in the constructor, in list order, so page i shows bean i.
 */
package com.melnotro.shop.adapter.topic;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenbevan.entity.home.topic.CourseListModelEntity;
import com.melnotro.shop.fragment.CourseListFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Filled only in the constructor, so page count and order stay fixed afterwards.
     */
    private List<CourseListFragment> fragmentList = new ArrayList<>();

    public CourseListFragmentAdapter(@NonNull FragmentManager fm, List<CourseListModelEntity.DataBean.ListBean> list) {
        super(fm);
        // An empty list gives a pager with zero pages, and a null list throws on this loop.
        for (CourseListModelEntity.DataBean.ListBean listBean : list) {
            CourseListFragment fragment = CourseListFragment.newInstants(listBean);
            fragmentList.add(fragment);
        }
    }

    @NotNull
    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
