/*
 * Holds the base addresses of the shop's API and H5 servers for each environment, plus four page
 * URLs built from the API base. Only the production pair consults the shop.server system property,
 * and it reads it once, when the class is first initialized.
 */
package com.melnotro.shop.http;

public class ApiContants {

    /**
     * The shop server's address: the "shop.server" system property when it is set (the stand-in
     * server's), else the address given.
     */
    private static String server(String own) {
        return System.getProperty("shop.server", own);
    }

    /**
     * This is read during class initialization, so setting shop.server after this class loads has
     * no effect here.
     */
    public static String LYLP_BASEURL = server("https://api.mall.example/");
    public static String H5_BASEURL = server("https://h5.mall.example/");

    public static String LYLP_OFFICAL = server("https://api.mall.example/");
    public static String H5_OFFICAL = server("https://h5.mall.example/");

    /**
     * These are fixed addresses; unlike the four fields above, they never consult shop.server.
     */
    public static String LYLP_TEST = "http://rel-test-api.mall.example/";
    public static String H5_TEST = "https://rel-test-h5.mall.example/";

    public static String LYLP_KAIFA = "http://test-api.mall.example/";
    public static String H5_KAIFA = "https://test-h5.mall.example/";

    public static String LYLP_UAT = "http://uat-api.mall.example/";
    public static String H5_UAT = "https://uat-h5.mall.example/";

    /**
     * These four are concatenated once from LYLP_BASEURL's value at initialization, which relies
     * on that field being declared earlier; assigning LYLP_BASEURL later leaves them unchanged.
     */
    public static String Privacy_Policy = LYLP_BASEURL + "Home/License/userPrivate";//隐私协议
    public static String User_Agreement = LYLP_BASEURL + "Home/License/user";//用户协议
    public static String Download_URL = LYLP_BASEURL + "Home/License/qrcode";//下载地址
    public static String Destroy_URL = LYLP_BASEURL + "Home/License/destroy";//注销账号跳转

}
