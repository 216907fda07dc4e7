/*
 * Binds course chapter rows showing a name, a duration, a study button and a status text. The
 * button's text and enabled state come from isSelected, and the status text comes from
 * video_status.
 */
package com.melnotro.shop.adapter.topic;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.topic.CourseChapterEntity;
import com.melnotro.shop.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class IntroChapterAdapter extends BaseQuickAdapter<CourseChapterEntity.DataBean.ListBean, BaseViewHolder> {

    public IntroChapterAdapter(int resId, @Nullable List<CourseChapterEntity.DataBean.ListBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseChapterEntity.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time_hint, "时长:");
        helper.setText(R.id.tv_time, item.getDuration());
        // isSelected returns an int. A value of 0 gives "开始学习" and an enabled button, and any
        // other value gives "学习中" and a disabled button.
        helper.setText(R.id.btn_button, item.isSelected() == 0 ? "开始学习" : "学习中");
        helper.getView(R.id.btn_button).setEnabled(item.isSelected() == 0);

        // Only -99, 0 and 1 set tv_status. Any other value leaves whatever text the view already
        // had.
        switch (item.getVideo_status()) {
            case -99: //待播放
                helper.setText(R.id.tv_status, "未学习");
                break;
            case 0: //在播放
                helper.setText(R.id.tv_status, "正在学习");
                break;
            case 1: //已学完
                helper.setText(R.id.tv_status, "完成学习");
                break;
        }
    }
}
