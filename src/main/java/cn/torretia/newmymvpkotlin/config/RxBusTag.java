/*
 * Holds string tag constants for other code to share; the GO_HELP_SLEEP value is upper-case while
 * the rest are lower-case.
 */
package cn.torretia.newmymvpkotlin.config;

public class RxBusTag {
    public static final String UPDATE_USER_INFO = "update_user_info";
    public static final String GO_MINGXIANG_KECHENG = "go_mingxiang_kecheng";

    public static final String GO_HELP_SLEEP = "GO_HELP_SLEEP";

    public static final String UPDATE_ADVERT="update_advert";


}
