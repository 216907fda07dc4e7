package com.melnotro.shop;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ShopTestBase {

    @Test
    public void loginBySmsCodeStoresTheSession() {
        login("13900000001");
        assertTrue(SPUtils.getInstance().getBoolean("login_status"));
        assertFalse(SPUtils.getInstance().getString("sessionid").isEmpty());
    }
}
