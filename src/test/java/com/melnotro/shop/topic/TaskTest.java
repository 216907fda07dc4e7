/*
 * Opens the task centre and checks its first task's name, rule, progress and prize text.
 */
package com.melnotro.shop.topic;

import android.view.View;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.TaskTopicActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TaskTest extends TopicTestBase {

    @Test
    public void taskCentreShowsTasksProgressAndPrizes() throws Exception {
        login("13600000006");
        TaskTopicActivity tasks = open("TaskCenter", "{}", TaskTopicActivity.class);
        View task = row(tasks.findViewById(R.id.taskRv), 0);
        assertEquals("月度进货任务", text(task.findViewById(R.id.activityNameTV)));
        assertEquals("当月完成3笔订单且金额满300元", text(task.findViewById(R.id.ruleTv)));
        // Progress is split over two views, the done count and the "/3" total, and is joined for
        // the check.
        assertEquals("0/3", text(task.findViewById(R.id.smallTv)) + text(task.findViewById(R.id.bigTv)));
        assertEquals("优惠券满100减10", text(task.findViewById(R.id.nameTv)));
    }
}
