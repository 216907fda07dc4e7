/*
 * Lists the projects of one course list entry and opens the course detail screen for the project
 * that is tapped. The entry is passed to newInstants. There it is stored both in a field and,
 * serialized, in the fragment arguments. onCreateView restores it from the arguments before
 * setUpView builds the adapter from its project list. setUpData has no work to do.
 */
package com.melnotro.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevan.entity.home.topic.CourseListModelEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.CourseDetailActivity;
import com.melnotro.shop.adapter.topic.CourseListAdapter;
import com.melnotro.shop.base.BaseVPFragment;

public class CourseListFragment extends BaseVPFragment {

    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    private CourseListModelEntity.DataBean.ListBean mListBean;
    private CourseListAdapter courseListAdapter;

    /**
     * putSerializable requires the ListBean and everything it holds to be serializable, or saving
     * the arguments fails.
     */
    public static CourseListFragment newInstants(CourseListModelEntity.DataBean.ListBean listBean) {
        CourseListFragment fragment = new CourseListFragment();
        fragment.mListBean = listBean;
        Bundle args = new Bundle();
        args.putSerializable("listBean", listBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_list, null);
        ButterKnife.bind(this, view);
        // There is no setUpData call here. All content comes from mListBean, which is passed in
        // through newInstants and kept in the arguments, which a recreated fragment gets back.
        if (getArguments() != null) {
            // When arguments exist, their copy replaces the field. The field alone is used only
            // when there are no arguments.
            mListBean = (CourseListModelEntity.DataBean.ListBean) getArguments().getSerializable("listBean");
        }
        setUpView();

        return view;
    }

    @Override
    protected void setUpView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvCourseList.setLayoutManager(linearLayoutManager);
        // mListBean must be non-null at this point. The adapter is given the project list, and the
        // click handler indexes into that same list.
        courseListAdapter = new CourseListAdapter(R.layout.item_course_list, mListBean.getProject());
        rvCourseList.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(((baseQuickAdapter, view, position) -> {
            // position is an index into the project list that backs the adapter, so it picks the
            // tapped project directly. Only pro_id is passed to the detail screen.
            CourseListModelEntity.DataBean.ListBean.ProjectBean projectBean = mListBean.getProject().get(position);
            Intent intent = new Intent(requireContext(), CourseDetailActivity.class);
            intent.putExtra("pro_id", projectBean.getPro_id());
            requireContext().startActivity(intent);
        }));
    }

    /**
     * Left empty because all content is already in mListBean when the view is created.
     */
    @Override
    protected void setUpData() {

    }
}
