/*
 * Checks the member centre in two cases: buying a package when the payment answers unpaid, and
 * what a member sees after a package has been bought by balance through the API. The pay button
 * stays disabled until the agreement is ticked, and for an existing member it stays disabled even
 * after that.
 */
package com.melnotro.shop.user;

import android.view.View;

import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.user.MemberActivity;
import com.melnotro.shop.activity.user.MemberRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MemberTest extends UserTestBase {

    @Test
    public void buyingAPackageFromTheMineTabAnswersUnpaidAndNothingChanges() throws Exception {
        MainActivity main = mineTab("13300000001");
        tap(row(main, "会员中心"));
        MemberActivity member = next(main, MemberActivity.class);
        // A new account is not a member, shown as not activated.
        waitUntil(() -> text(member, R.id.tv_date).equals("未开通"));
        layout(member);
        assertNotNull(withText(member, "30天"));
        assertNotNull(withText(member, "365天"));
        View pay = member.findViewById(R.id.tv_button);
        // Disabled until the agreement row is tapped.
        assertFalse(pay.isEnabled());

        click(member.findViewById(R.id.cl_agreement));
        assertTrue(pay.isEnabled());
        click(pay);
        // The payment answers unpaid, so the page shows payment failed, and the membership date
        // and the hidden crown stay as they were.
        waitUntil(() -> "支付失败".equals(toast()));
        assertEquals("未开通", text(member, R.id.tv_date));
        assertEquals(View.GONE, member.findViewById(R.id.iv_crown).getVisibility());

        click(member.findViewById(R.id.iv_record));
        MemberRecordActivity records = next(member, MemberRecordActivity.class);
        // No record is expected, so nothing is awaited; the empty-state text is checked once the
        // page has settled and been laid out.
        settle();
        layout(records);
        assertNotNull(withText(records, "暂无相关数据～"));
    }

    @Test
    public void aMemberSeesCrownAndRecordsAndCannotBuyAgain() throws Exception {
        login("13300000002");
        // Bought through the API rather than the page, so no payment step is involved; sn is the
        // order number the records page must show.
        String sn = buyMemberByBalance("1", "30.0");
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        waitUntil(() -> member.findViewById(R.id.iv_crown).getVisibility() == View.VISIBLE);
        click(member.findViewById(R.id.cl_agreement));
        // Ticking the agreement no longer enables paying, because the account is already a member.
        assertFalse(member.findViewById(R.id.tv_button).isEnabled());

        click(member.findViewById(R.id.iv_record));
        MemberRecordActivity records = next(member, MemberRecordActivity.class);
        waitUntil(() -> {
            layout(records);
            return withText(records, sn) != null;
        });
        // The record shows the amount 30.0 formatted to two decimals.
        assertNotNull(withText(records, "30.00"));
    }
}
