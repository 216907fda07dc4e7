/*
 * Walks the brand pages: a brand list opened by template name with a brand_id, a brand page and
 * its new-products tab, the home brand block's more button, and a vendor home. Pages open through
 * TopicTestBase.open and fromHome. The test asserts title texts, row counts and the first row's
 * goods name, which is read from the adapter's data.
 */
package com.melnotro.shop.topic;

import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.BrandListActivity;
import com.melnotro.shop.activity.topic.BrandTopicActivity;
import com.melnotro.shop.activity.topic.VendorHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BrandsTest extends TopicTestBase {

    @Test
    public void brandListBrandPageAndVendorHome() throws Exception {
        login("13600000001");
        // The param is JSON text passed as it is, and brand_id "2" picks the brand whose title and
        // two lists are checked.
        BrandListActivity list = open("BrandList", "{\"brand_id\":\"2\"}", BrandListActivity.class);
        assertEquals("可乐堡", text(list, R.id.tvTitle));
        assertEquals(2, count(list.findViewById(R.id.brandListRv)));
        assertEquals(2, count(list.findViewById(R.id.productListRv)));

        BrandTopicActivity brand = open("Brand", "{\"brand_id\":\"4\"}", BrandTopicActivity.class);
        assertEquals("金谷", text(brand, R.id.tv_title));
        assertEquals(4, count(brand.findViewById(R.id.recycler_zhuanti)));
        // The 新品 tab narrows the list from four rows to one; settle lets the reload finish before
        // the rows are read.
        click(withText(brand, "新品"));
        settle();
        // Read from the list's row data, not from the row's views.
        assertEquals("金谷每日坚果", ((ShopEntity) rows(brand.findViewById(R.id.recycler_zhuanti)).get(0)).getGoods_name());
        assertEquals(1, count(brand.findViewById(R.id.recycler_zhuanti)));

        // the home brand block's "more": the first brand's page
        BrandListActivity first = fromHome(home().findViewById(R.id.brandMoreIv), BrandListActivity.class);
        assertEquals("清泉", text(first, R.id.tvTitle));
        assertEquals(2, count(first.findViewById(R.id.productListRv)));

        // shop_id picks the vendor, whose name, remark, current category, three brands and first
        // right-hand product are checked.
        VendorHomeActivity vendor = open("Vendor", "{\"shop_id\":\"1\"}", VendorHomeActivity.class);
        assertEquals("鲜达供应商", text(vendor, R.id.shopNameTv));
        assertEquals("店铺满199元包邮", text(vendor, R.id.remarkTv));
        assertEquals("酒水饮料", text(vendor, R.id.tv_now_category));
        assertEquals(3, count(vendor.findViewById(R.id.recycler_brand)));
        assertEquals("可乐堡橙味汽水", ((ShopEntity) rows(vendor.findViewById(R.id.recycler_right)).get(0)).getGoods_name());
    }
}
