/*
 * Holds shared string keys and a few integer values that other code reads as static fields; none
 * of it runs any logic. Most strings are key names for stored values or for extras passed between
 * screens. The integers cover two payment-type codes, a count and an advert start delay of 5 *
 * 1000 = 5000 milliseconds. SECRET_KEY is the only field that is not final, so it can be
 * reassigned at runtime.
 */
package cn.torretia.newmymvpkotlin.config;

public class CommonConstant {
    /**
     * 资源存储路径
     */
    public static final String CACH_PATH = "/";
    public static final String ALBUM_TYPE = "photo_album";
    public static final String ASSET_PATH = "file:///android_asset/";
    /*****SHARE KEY *****/
    public static final String OPEN_FLOAT_WINDOW = "open_float_window";
    /**
     * The comment above names this group as share keys, so these strings are key names for stored
     * values.
     */
    public static final String TIMES_FREETRIAL = "times_freetrial";
    public static final String TIMES_ADPRICE = "times_adprice";
    /**
     * 存储本地记录的声音包名称
     */
    public static final String VOICE_PACKAGE_NAME = "package_name";
    public static final String PACKAGE_SPAN_TIME = "package_span_time";
    public static final String CHANGER_SPAN_TIME = "changer_span_time";
    public static final String SHOW_KNOW_TIP = "show_know_tip";
    public static final String MEDIA_PATH = "media_path";
    public static final String MEDIA_TIME = "media_time";
    //主题
    public static final String THEME_NAME = "theme_name";
    public static final String HEADER_IMAGE = "header_image";
    public static final String CIPHER_NUMBER = "cipher_number";
    public static final String NICK_NAME = "nick_name";
    public static final String AWARD_NUM = "award_num";
    public static final String LOGIN_FLAG = "login_flag";
    public static final int INITIAL_NUM = 2;
    //帮助的类型
    public static final String HELP_TYPE = "help_type";
    //支付相关
    public static final int WEIXIN_PAY = 1;
    /**
     * WEIXIN_PAY is 1 and ALI_PAY is 2, so a single int can carry the payment choice and be
     * compared against either constant.
     */
    public static final int ALI_PAY = 2;
    // Log发送的提醒是否确定
    public static final String SEND_HINT_SURE = "send_hint_sure";
    public static final String DIARY_DATE = "diary_date";
    /**
     * 广告初次开屏时间
     */
    public static final int INTERACTION_ADVERT_INITIAL_TIME = 5 * 1000;
    /**
     * 关键字跳转
     */
    public static final String DIARY_SEARCH_KEY = "diary_search_key";
    public static final String SORT_ID = "sort_id";
    public static final String SORT_COUNT = "sort_count";
    // 定制密钥
    public static String SECRET_KEY = "YOUR_SECRET_KEY_";
    public static final String SORT_IMG_URL = "sort_img_url";
    public static final String DIARY_OBJECT = "diary_object";
    public static final String DIARY_ITEM_POSITION = "diary_item_position";
    /**
     * The value mixes cases ("key_WEB_url"), and string keys are case-sensitive, so readers and
     * writers must use this constant rather than retyping the text.
     */
    public static final String KEY_WEB_URL = "key_WEB_url";
    public static final String KEY_TITLE_TITLE = "key_web_title";
    public static final String KEY_BUNDLE = "key_bundle";
    /**
     * Unlike its neighbours, the value here is upper-case and identical to the field name.
     */
    public static final String KEY_IS_FULL_SCREEN = "KEY_IS_FULL_SCREEN";

}
