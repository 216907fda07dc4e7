/*
 * Shows a course's chapter list in a RecyclerView and opens the chosen chapter in the course
 * detail screen. The query parameters come in as a map, either at creation or later through
 * setMap. setUpData sends that map to the course chapter API. A successful response fills
 * listBeans, and showData then builds the adapter, scrolls to the selected chapter and wires up
 * clicks. The layout manager is set before any data arrives, so that showData can attach an
 * adapter and scroll straight away.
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

import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.topic.CourseChapterEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.CourseDetailActivity;
import com.melnotro.shop.adapter.topic.IntroChapterAdapter;
import com.melnotro.shop.base.BaseVPFragment;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CourseChapterFragment extends BaseVPFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private IntroChapterAdapter icAdapter;
    private List<CourseChapterEntity.DataBean.ListBean> listBeans;
    private Map<String, String> mMap;

    /**
     * The map is kept only in a field, not in the fragment arguments.
     */
    public static CourseChapterFragment newInstants(Map<String, String> mMap) {
        CourseChapterFragment fragment = new CourseChapterFragment();
        fragment.mMap = mMap;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated with no parent, so layout params from the container are not applied
        // to the root.
        View view = inflater.inflate(R.layout.fragment_course_chapter, null);
        ButterKnife.bind(this, view);
        setUpView();

        setUpData();

        return view;
    }

    @Override
    protected void setUpView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setUpData() {
        // Every callback path hides the loading toast again: success, failure and the login
        // redirect.
        showLoadingSmallToast();
		ApiFactory.gitUserAPI().getCourseChapter(mMap).enqueue(new BaseMyCallBack<CourseChapterEntity>() {
            @Override
            public void onSuccess(Response<CourseChapterEntity> response) {
                hideLoadingSmallToast();
                // A response with no body leaves the current list and adapter untouched.
                if (response.body() == null) {
                    return;
                }
                listBeans = response.body().getData().getList();
                showData();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                // Sends the user to login with the server's message, using requireContext, which
                // needs the fragment to still be attached.
                AllUtils.toLogin(requireContext(), msg);

            }
        });
    }

    private void showData() {
        // listBeans stays null until a successful response arrives, so a call before then draws
        // nothing.
        if (listBeans == null){
            return;
        }
        // A fresh adapter is built on each load, so calling setMap replaces the whole list rather
        // than adding to it.
        icAdapter = new IntroChapterAdapter(R.layout.item_intro_chapter, listBeans);
        rvList.setAdapter(icAdapter);
        // Scrolls to each chapter flagged as selected (isSelected() == 1). If several are flagged,
        // the scrolls run in list order and the last one wins. indexOf finds the first equal
        // element.
        listBeans.stream().filter(item -> item.isSelected() == 1).forEach(item -> {
            rvList.getLayoutManager().scrollToPosition(listBeans.indexOf(item));
        });
        icAdapter.addChildClickViewIds(R.id.btn_button);
        // A tap on the row's btn_button and a tap on the row itself both lead to the same handler
        // with the same position.
        icAdapter.setOnItemChildClickListener(((baseQuickAdapter, view, position) -> onItemClickListener(position)));
        icAdapter.setOnItemClickListener(((baseQuickAdapter, view, position) -> onItemClickListener(position)));
    }

    private void onItemClickListener(int position){
        // The chapter already flagged as selected is ignored, so tapping it does not open a second
        // detail screen.
        if (listBeans.get(position).isSelected() == 1){
            return;
        }
        Intent intent = new Intent(requireContext(), CourseDetailActivity.class);
        intent.putExtra("pro_id",listBeans.get(position).getPro_id());
        intent.putExtra("video_id",listBeans.get(position).getVideo_id());
        requireContext().startActivity(intent);
    }

    /**
     * Replaces the query and reloads at once. rvList must be bound by the time the response
     * arrives, because showData uses it.
     */
    public void setMap(Map<String,String> map){
        this.mMap = map;
        setUpData();
    }
}
