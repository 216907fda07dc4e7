/*
 * Follows a course from its home menu entry into the course list and a chapter's detail, starts
 * the player, lets ninety seconds of main-looper time pass, and leaves. On reopening, the chapter
 * status must have changed. chapterStatus reads the status text of one chapter row on a detail
 * screen.
 */
package com.melnotro.shop.topic;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.CourseDetailActivity;
import com.melnotro.shop.activity.topic.CourseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CourseTest extends TopicTestBase {

    static String chapterStatus(Activity detail, int position) {
        // position counts rows of rv_list, so 0 is the first chapter.
        return text(row(detail.findViewById(R.id.rv_list), position).findViewById(R.id.tv_status));
    }

    @Test
    public void courseListChaptersPlayAndWatchedPositionReportedOnLeaving() throws Exception {
        login("13600000005");
        CourseListActivity list = fromHome(row(home().findViewById(R.id.recycler_menu_home), "门店课堂"), CourseListActivity.class);
        assertEquals("陈列技巧", text(list, R.id.tv_title));
        click(row(list.findViewById(R.id.rv_course_list), 0));
        CourseDetailActivity detail = next(list, CourseDetailActivity.class);
        settle();
        assertEquals("第一讲 货架分区", text(detail, R.id.tv_name));
        assertEquals(2, count(detail.findViewById(R.id.rv_list)));
        assertEquals("未学习", chapterStatus(detail, 0));

        ViewGroup player = detail.findViewById(R.id.xpv_player);
        // Clicks each ImageView directly under the player and skips children of any other type.
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof ImageView) click(player.getChildAt(i));
        }
        // Advances the main looper by 90 seconds so the player's timed work runs before the screen
        // is left.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // Leaving through img_left is what reports the watched position, so the status is checked
        // only on a newly opened detail.
        click(detail.findViewById(R.id.img_left));
        settle();

        click(row(list.findViewById(R.id.rv_course_list), 0));
        detail = next(list, CourseDetailActivity.class);
        settle();
        assertEquals("正在学习", chapterStatus(detail, 0));

        // recreated, the list keeps its projects
        CourseListActivity again = Robolectric.buildActivity(CourseListActivity.class, list.getIntent()).setup().recreate().get();
        settle();
        assertEquals("陈列技巧", text(again, R.id.tv_title));
    }
}
