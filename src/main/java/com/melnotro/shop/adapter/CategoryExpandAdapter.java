/*
 * Feeds a two-level category menu to an ExpandableListView. Groups come from one list, and each
 * group's children come from the list at the same index of a parallel list of lists. Rows are
 * inflated only when no recycled view is given. Each bind draws the selected or unselected look
 * from the bean's own select flag, so a change in selection shows only after the row is bound
 * again.
 */
package com.melnotro.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenbevan.entity.home.CategoryListEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.List;

public class CategoryExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<CategoryListEntity.DataBean> mGroupArray;
    /**
     * Index i holds the children of group i, so this list needs at least as many entries as the
     * group list, or child lookups throw.
     */
    private List<List<CategoryListEntity.DataBean>> mChildArray;
    private LayoutInflater mInflater;
    /**
     * The same layout is used for every group row, expanded or collapsed.
     */
    private int mExpandedGroupLayout;
    private int mChildLayout;

    public CategoryExpandAdapter(Context mContext, int mExpandedGroupLayout, int mChildLayout, List<CategoryListEntity.DataBean> mGroupArray
            , List<List<CategoryListEntity.DataBean>> mChildArray) {
        this.mContext = mContext;
        this.mExpandedGroupLayout = mExpandedGroupLayout;
        this.mChildLayout = mChildLayout;
        this.mGroupArray = mGroupArray;
        this.mChildArray = mChildArray;
        // The inflater is fetched from the context once and reused for every new row.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return mGroupArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Throws if the outer list is shorter than the group list; an empty inner list gives a
        // group with no children.
        return mChildArray.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupArray.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildArray.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a child id is only its index within its own group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled view; bindGroupView then sets every field, so old
        // content never shows.
        if (convertView == null) {
            convertView = mInflater.inflate(mExpandedGroupLayout, parent, false);
        }
        bindGroupView(convertView, mGroupArray.get(groupPosition), isExpanded);
        return convertView;
    }

    private void bindGroupView(View convertView, CategoryListEntity.DataBean dataBean, boolean isExpanded) {
        // The layout holds two name views, a plain one and a selected-style one. Selection swaps
        // which of them is visible instead of restyling a single view, and the line view shows
        // only for the selected group.
        TextView tv_name = convertView.findViewById(R.id.tv_menu_name);
        TextView tv_name_select = convertView.findViewById(R.id.tv_menu_name_select);
        View view = convertView.findViewById(R.id.view_line);
        tv_name.setText(dataBean.getName());
        tv_name_select.setText(dataBean.getName());
        if (dataBean.isSelect()) {
            tv_name.setVisibility(View.GONE);
            tv_name_select.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
            tv_name_select.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(mChildLayout, parent, false);
        }
        bindChildView(convertView, mChildArray.get(groupPosition).get(childPosition));
        return convertView;
    }

    private void bindChildView(View convertView, CategoryListEntity.DataBean dataBean) {
        TextView tv_name = convertView.findViewById(R.id.tv_sub_name);
        View view = convertView.findViewById(R.id.view_line);
        tv_name.setText(dataBean.getName());
        // Selected children get the app-wide highlight colour and a visible line. The else branch
        // restores grey and hides the line, which is needed because the view may be recycled from
        // a selected row.
        if (dataBean.isSelect()) {
            tv_name.setTextColor(GlobalUtil.COLOR_ALL);
            view.setVisibility(View.VISIBLE);
        } else {
            tv_name.setTextColor(Color.parseColor("#666666"));
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
