/*
 * Builds one TextView page per category on demand and removes it when the pager lets it go. Each
 * page view is itself the key object the pager tracks. getPageTitle gives the same category name
 * as the page text, for the tabs to show.
 */
package com.melnotro.shop.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenbevan.entity.home.order.CateListBean;

import java.util.List;

/**
 * One page per category, in list order; each page is a plain centred label with the category
 * name. The category tabs follow this pager.
 */
public class ExamplePagerAdapter extends PagerAdapter {
    /**
     * The list is held as given, so the caller must not change it while the pager is showing it.
     */
    private final List<CateListBean> cateList;

    public ExamplePagerAdapter(List<CateListBean> cateList) {
        this.cateList = cateList;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return cateList == null ? 0 : cateList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(cateList.get(position).getCate_name());
        textView.setGravity(Gravity.CENTER);
        // The view is added to the container and returned as the page key; isViewFromObject
        // matches by identity.
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Same name as the page label, read by the tabs that follow this pager.
        return cateList.get(position).getCate_name();
    }
}
