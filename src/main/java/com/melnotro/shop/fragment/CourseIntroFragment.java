/*
 * Shows a course's introduction text and its lecturer's avatar, name and subtitle line. The data
 * comes from a CourseDetailEntity.DataBean, given at creation or later through setDataBean. Both
 * routes end in setUpData, which writes the bean into the bound views. The bean is held only in a
 * field.
 */
package com.melnotro.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevan.entity.home.topic.CourseDetailEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseVPFragment;

public class CourseIntroFragment extends BaseVPFragment {


    @BindView(R.id.tv_intro_course)
    TextView tvIntroCourse;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private CourseDetailEntity.DataBean mDataBean;

    public static CourseIntroFragment newInstants(CourseDetailEntity.DataBean dataBean) {
        CourseIntroFragment fragment = new CourseIntroFragment();
        fragment.mDataBean = dataBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_intro, null);
        ButterKnife.bind(this, view);
        setUpView();
        // setUpData reads mDataBean and its lecturer right away. It draws nothing while no bean
        // has been supplied through newInstants or setDataBean.
        setUpData();
        return view;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {
        if (mDataBean == null) {
            return;
        }
        tvIntroCourse.setText(mDataBean.getContent());
        CourseDetailEntity.DataBean.Lecturer lecturer = mDataBean.getLecturer();
        // Loads the lecturer's thumbnail as a circle. The default header icon is shown while it
        // loads and also if loading fails. When mDataBean is non-null, getLecturer must also
        // return non-null.
        Glide.with(requireContext()).load(lecturer.getThumb()).circleCrop().placeholder(R.mipmap.icon_default_header).error(R.mipmap.icon_default_header).into(ivImage);
        tvName.setText(lecturer.getName());
        // Joins subtitle and tip with " | ". For example, a subtitle of "A" and a tip of "B" give
        // "A | B". If either one is null, it appears as "null".
        tvHint.setText(String.format("%s | %s", lecturer.getSubtitle(), lecturer.getTip()));
    }

    /**
     * Sets the bean and redraws. With a non-null bean, the views must already be bound, because
     * setUpData writes to them straight away.
     */
    public void setDataBean(CourseDetailEntity.DataBean dataBean) {
        mDataBean = dataBean;
        setUpData();
    }
}
