/*
 * Opens the share sheet of the topic, brand, vendor and seckill pages and shares each to a WeChat
 * friend. The refusal's toast shows that the request went through the share service. Each sheet's
 * class name is returned so that every page can be matched to its own dialog. A second test saves
 * the share picture under native graphics.
 */
package com.melnotro.shop.topic;

import android.app.Activity;
import android.app.Dialog;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.BrandTopicActivity;
import com.melnotro.shop.activity.topic.SpikeActivity;
import com.melnotro.shop.activity.topic.TopicActivity;
import com.melnotro.shop.activity.topic.VendorHomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShareTest extends TopicTestBase {

    /** Opens the page's share sheet and shares to a WeChat friend, which the share stand-in refuses. */
    static Class<?> shareToWechat(Activity page, int shareButton) {
        click(page.findViewById(shareButton));
        Dialog sheet = dialog();
        assertTrue(sheet.isShowing());
        // Settles with the sheet open before its WeChat entry is tapped.
        settle();
        click(sheet.findViewById(R.id.wechatLinearLayout));
        // The failure toast carries the service's refusal text after 失败.
        assertEquals("失败WeChat is not installed", toast());
        // The sheet's class tells which share dialog the page used.
        return sheet.getClass();
    }

    @Test
    public void eachShareSheetSharesThroughTheShareService() throws Exception {
        login("13600000007");
        assertEquals("DialogShareTopic", shareToWechat(open("Topic", "{\"page_id\":\"1\"}", TopicActivity.class),
                R.id.shareImageViewWhite).getSimpleName());
        assertEquals("DialogShareBrand", shareToWechat(open("Brand", "{\"brand_id\":\"4\"}", BrandTopicActivity.class),
                R.id.shareImageViewWhite).getSimpleName());
        assertEquals("DialogShareVendor", shareToWechat(open("Vendor", "{\"shop_id\":\"1\"}", VendorHomeActivity.class),
                R.id.shareWhiteBacIv).getSimpleName());
        // dialog() still returns the vendor sheet here, and its first text is empty.
        assertEquals("", text(dialog().findViewById(R.id.firstTextView)));
        assertEquals("DialogShareSecondKill", shareToWechat(open("Seckill", "{}", SpikeActivity.class),
                R.id.shareImageViewWhite).getSimpleName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savingTheSharePictureSaysItIsSaved() throws Exception {
        login("13600000009");
        click(open("Topic", "{\"page_id\":\"1\"}", TopicActivity.class).findViewById(R.id.shareImageViewWhite));
        settle();
        click(dialog().findViewById(R.id.downloadLinearLayout));
        assertEquals("下载图片 成功", toast());
    }
}
