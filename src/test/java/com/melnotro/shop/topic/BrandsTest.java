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
        BrandListActivity list = open("BrandList", "{\"brand_id\":\"2\"}", BrandListActivity.class);
        assertEquals("可乐堡", text(list, R.id.tvTitle));
        assertEquals(2, rows(list, R.id.brandListRv).size());
        assertEquals(2, rows(list, R.id.productListRv).size());

        BrandTopicActivity brand = open("Brand", "{\"brand_id\":\"4\"}", BrandTopicActivity.class);
        assertEquals("金谷", text(brand, R.id.tv_title));
        assertEquals(4, rows(brand, R.id.recycler_zhuanti).size());
        click(withText(brand.getWindow().getDecorView(), "新品"));
        settle();
        assertEquals("金谷每日坚果", ((ShopEntity) rows(brand, R.id.recycler_zhuanti).get(0)).getGoods_name());
        assertEquals(1, rows(brand, R.id.recycler_zhuanti).size());

        VendorHomeActivity vendor = open("Vendor", "{\"shop_id\":\"1\"}", VendorHomeActivity.class);
        assertEquals("鲜达供应商", text(vendor, R.id.shopNameTv));
        assertEquals("店铺满199元包邮", text(vendor, R.id.remarkTv));
        assertEquals("酒水饮料", text(vendor, R.id.tv_now_category));
        assertEquals(3, rows(vendor, R.id.recycler_brand).size());
        assertEquals("可乐堡橙味汽水", ((ShopEntity) rows(vendor, R.id.recycler_right).get(0)).getGoods_name());
    }
}
