/*
 * Checks the message centre and the service-notice list: the unread counts, marking a notice read
 * by opening it, the page a notice jumps to, and paging through more notices than one page holds.
 * The welcome notice is the one unread service notice a new account has, and each member purchase
 * by balance adds another.
 */
package com.melnotro.shop.user;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.YouhuiquanActivity;
import com.melnotro.shop.activity.user.MessageCenterActivity;
import com.melnotro.shop.activity.user.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends UserTestBase {

    @Test
    public void anUnreadNoticeIsMarkedReadAndFollowsItsJump() throws Exception {
        MainActivity main = mineTab("13300000021");
        tap(main.findViewById(R.id.img_message));
        MessageCenterActivity centre = next(main, MessageCenterActivity.class);
        // The title carries the unread count, here one: the welcome notice.
        waitUntil(() -> text(centre, R.id.titleTv).equals("消息中心(1)"));
        assertEquals("1", text(centre, R.id.serveNumTv));
        // There are no unread logistics notices, so their count is hidden.
        assertEquals(View.GONE, centre.findViewById(R.id.logisticsNumTv).getVisibility());

        click(centre.findViewById(R.id.serveRl));
        MessageDetailActivity notices = next(centre, MessageDetailActivity.class);
        waitUntil(() -> text(notices, R.id.titleTv).equals("服务通知(1)"));
        click(row(notices, "欢迎加入"));
        // The jump starts after the tap rather than during it, so the test waits for it before
        // reading the started activity.
        waitUntil(() -> shadowOf(notices).peekNextStartedActivity() != null);
        assertEquals(YouhuiquanActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());

        // A newly opened centre shows the title without a count, which means opening the notice
        // marked it read.
        MessageCenterActivity again = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.titleTv).equals("消息中心"));
    }

    @Test
    public void noticesArePaged() throws Exception {
        login("13300000022");
        // Ten purchases add ten notices to the welcome one: 10 + 1 = 11 in the title.
        for (int i = 0; i < 10; i++) buyMemberByBalance("1", "30.0");
        // Opened directly with type 2, which gives the service notices, as the title awaited next
        // shows.
        MessageDetailActivity notices = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        waitUntil(() -> text(notices, R.id.titleTv).equals("服务通知(11)"));
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        layout(notices);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // All 11 are counted only after the scroll to the end has loaded the next page, and layout
        // is repeated on each poll so the new rows are bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        runUntil(() -> {
            layout(notices);
            return count(list) == 11;
        });
    }
}
