/*
 * Static switches and fixed values for test runs: an environment flag, a test account number and
 * password, and a content page address.
 */
package cn.torretia.newmymvpkotlin.custom;

public class TestConfig {
    public static boolean IS_PRODUCT_ENVIRONMENT = false;//是否切换是线上环境

    public static String TEST_PHONE_NUMBER = "13800000000";//测试账号
    public static String TEST_PHONE_PWD = "YOUR_TEST_PASSWORD";//测试账号的密码

    public static String CONTENT_NORM = "http://www.content-host.example/1337fbc1-3238-4dd5-a2d0-0c7c929a660c.html";
}
