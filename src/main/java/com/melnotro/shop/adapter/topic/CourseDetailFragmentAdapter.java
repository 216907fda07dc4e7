/*
 * Feeds a two-page course pager and pushes refreshed course data into both pages.
 * notifyDataSetChanged(map, bean) only hands the new map and bean to the fragments; it never calls
 * the pager's own notifyDataSetChanged. instantiateItem swaps list entries for the fragments the
 * FragmentManager actually returns, so later updates reach the fragments that are attached.
 */
package com.melnotro.shop.adapter.topic;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenbevan.entity.home.topic.CourseDetailEntity;
import com.melnotro.shop.base.BaseVPFragment;
import com.melnotro.shop.fragment.CourseChapterFragment;
import com.melnotro.shop.fragment.CourseIntroFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Two fixed pages: index 0 is the chapter list and index 1 is the intro. Both fragments are
 * created once here and then reused, or replaced by the instances the pager actually attaches.
 */
public class CourseDetailFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Index order is the page order that getItem and instantiateItem rely on.
     */
    private final List<BaseVPFragment> fragmentList = new ArrayList<>();

    public CourseDetailFragmentAdapter(FragmentManager fragmentManager, Map<String, String> listMap, CourseDetailEntity.DataBean dataBean) {
        super(fragmentManager);
        fragmentList.add(CourseChapterFragment.newInstants(listMap));
        fragmentList.add(CourseIntroFragment.newInstants(dataBean));
    }

    /**
     * Page count and fragment identity stay the same. Only setMap and setDataBean receive the new
     * values, and the type checks route each value to the right page.
     */
    public void notifyDataSetChanged(@NonNull Map<String, String> listMap, CourseDetailEntity.DataBean dataBean) {
        for (BaseVPFragment fragment : fragmentList) {
            if (fragment instanceof CourseChapterFragment) {
                ((CourseChapterFragment) fragment).setMap(listMap);
            }
            if (fragment instanceof CourseIntroFragment) {
                ((CourseIntroFragment) fragment).setDataBean(dataBean);
            }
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

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter may return a fragment it finds by tag, for example after state
        // restore, without calling getItem. Without the replacement, later updates would go to
        // detached instances.
        Object item = super.instantiateItem(container, position);
        if (item instanceof BaseVPFragment) {
            fragmentList.set(position, (BaseVPFragment) item);
        }
        return item;
    }
}
