/*
 * Collects shared constants for other code to read. These include relative cache directories under
 * "/wallpaper/cache/", file names inside an AE template folder, and extra keys for a preview
 * screen. There are also timer and pin flags, period labels paired with year counts, ARGB color
 * palettes and two class-period timetables. Several arrays and paths are plain static fields
 * rather than final, so any code can reassign them, and every reader then sees the new value.
 */
package cn.torretia.newmymvpkotlin.config;

public class MyConstant {
    public final static String CACHE_PATH = "/wallpaper/cache/";
    public final static String STATICAL_CACHE_PATH = "/wallpaper/cache/statical/";
    public final static String VIDEO_CACHE_PATH = "/wallpaper/cache/Video/";
    public final static String PHOTO_STORAGE_PATH = "/wallpaper/cache/DCIM/Camera/";
    public final static String VR_CACHE_PATH = "/wallpaper/cache/VR/";
    /**
     * These directory fields are not final, so one assignment anywhere changes the path for every
     * later reader.
     */
    public static String AUDIO_STORAGE_DIR = "/wallpaper/cache/audio/";
    public static String TEMP_GIF_STORAGE_DIR = "/wallpaper/cache/temp/Gif/";
    public static String TEMP_PHOTO_STORAGE_DIR = "/wallpaper/cache/temp/photo/";
    /**
     * This field has no initializer, so it is null until some code assigns it. Concatenating it
     * before then produces text beginning with "null".
     */
    public static String GIF_SAVE_DIR;
    public static String TEMP_VIDEO_STORAGE_DIR = "/wallpaper/cache/temp/Video/";
    public static String VIDEO_STORAGE_DIR = "/wallpaper/cache/Video/";
    public static String PHOTO_STORAGE_DIR = "/wallpaper/cache/photo/";
    public static String CAMERA_RECORD_DIR = "/wallpaper/cache/Camera/";
    public static final String AE_STORAGE_DIR = "/wallpaper/cache/" + "/model/";//AE视频模板模板存储目录
    public static final String AE_ARR_STORAGE_DIR = "/wallpaper/cache/" + "/ARA/";//AE图文模板模板存储目录

    public static String IMG_PATH = "img_path";

    /**
     * These are names of entries inside one template folder. IMAGES ends in "/", so a file name
     * can be appended directly, for example "images/" + "a.png" gives "images/a.png".
     */
    public static final String AE_MODEL_JSON = "data.json";//AE模板模板json名称
    public static final String AE_MODEL_MP3 = "music.mp3";//AE模板mp3名称
    public static final String AE_MODEL_PREVIEW_MP4 = "preview.mp4";//AE模板mp4名称
    public static final String AE_MODEL_IMAGES = "images/";//AE模板images图片素材文件夹名称

    /* 主题风格*/
    public static final String THEME_NAME = "theme_name";
    public static final String KAE_VIDOE_MODEL = "ae_video_model";
    public static final String AUTO_RECOMMEND = "auto_recommend";
    public static final String KPreViewResult = "preview_result";

    public static final int MEW_TYPE = 1;
    public static final int LUNAR_TYPE = 2;

    public static final String KPreviewMediaFile = "media_file";        //模型所在文件地址
    public static final String KPreviewSourcePath = "source_path";      //原图或者视频地址
    public static final String KPreviewAsResult = "preview_as_result";  //结果集合
    public static final String KPreviewTitle = "preview_title";         //页面主标题
    public static final String KPreviewTitleRight = "preview_title_right";    //页面右标题
    public static final String KPreviewSaveButtonName = "preview_button_save_name";   //保存按钮主标题
    public static final String KPreviewVIPButtonName = "preview_button_vip_save";     //VIP保存按钮主标题
    /**
     * Unlike the other preview keys, this value is spelled exactly as the field name.
     */
    public static final String KPreviewType = "KPreviewType";         //预览类型
    public static final String KIsNeedPay = "need_pay";         //是否需要付钱
    //计时相关
    public final static int TIME_COUNT_FRONT = 1;//显示倒计时
    public final static int TIME_COUNT_BACK = 2;//显示计时
    public final static int TIME_TOP = 1;//置顶
    public final static int TIME_NOT_TOP = 2;//不置顶

    /**
     * timeClassify and times are parallel arrays of length 6: index 0 pairs the label "半年" with
     * 0.5 and index 5 pairs "十年" with 10. Edit both together so the indexes stay aligned.
     */
    public static String[] timeClassify = {"半年", "一年", "两年", "三年", "五年", "十年"};
    public static double[] times = {0.5, 1, 2, 3, 5, 10};

    /**** encrypt key ***/
    public static final String CIPHER_KEY = "YOUR_CIPHER_KEY_";
    /**
     * The array holds 25 colors written as 0xAARRGGBB. Each starts with alpha FF, so all are fully
     * opaque.
     */
    public static Integer[] colors = new Integer[]
            {0xFF72B1F7, 0xFF8583FB, 0xFF57C7D5, 0xFFEDD073, 0xFFF8997C, 0xFFCCB58C,
                    0xFF2EC99D, 0xFFEC7ACC, 0xFF91D471, 0xFF9694FF, 0xFFF4AE58, 0xFFF07373,
                    0xFFBACA62, 0xFFD1A5FE, 0xFF61B7F7, 0xFF5F9AAA, 0xFFB08B89, 0xFFDF9D6C,
                    0xFF81B5DD, 0xFFDB96C0, 0xFFD6AD52, 0xFFAEC991, 0xFFBC71DD, 0xFFD8888E,
                    0xFFB2B2B2};

    /**
     * These are three opaque ARGB colors, stored boxed as Integer like the larger palette.
     */
    public static Integer[] pointColors = new Integer[]{0xFFF88176, 0xFF2EC99D, 0xFFF7B500};

    /**
     * 倒计时相关颜色
     */
    public static Integer[] countDownColors = new Integer[]{0xFF676FCE, 0xFFCA9C72, 0xFFF27575, 0xFF32B7B1};


    public static String timeBackground = "https://cdn.example/product/images_back/%n%.jpg";

    /**
     * Each of the 20 entries holds a period number, a start time and an end time separated by
     * "\n". For example, "3\n10:10\n11:00" splits into "3", "10:10" and "11:00".
     */
    public static String[] TIMES = {"1\n08:00\n08:50", "2\n09:00\n09:50", "3\n10:10\n11:00", "4\n11:10\n12:00",
            "5\n13:30\n14:20", "6\n14:30\n15:20", "7\n15:40\n16:30", "8\n16:40\n17:30", "9\n18:30\n19:20",
            "10\n19:30\n20:20", "11\n20:30\n21:20", "12\n21:25\n21:30", "13\n21:35\n21:40",
            "14\n21:45\n21:50", "15\n21:55\n22:00", "16\n22:05\n22:10", "17\n22:15\n22:20", "18\n22:25\n22:30",
            "19\n22:35\n22:40", "20\n22:45\n22:50"};

    /**
     * The 20 entries match TIMES in the same order but without the leading period number. For
     * example, index 2 is "10:10\n11:00", which corresponds to TIMES[2] with its first line
     * removed.
     */
    public static String[] SUBJECT_TIME = {"08:00\n08:50", "09:00\n09:50", "10:10\n11:00", "11:10\n12:00",
            "13:30\n14:20", "14:30\n15:20", "15:40\n16:30", "16:40\n17:30", "18:30\n19:20",
            "19:30\n20:20", "20:30\n21:20", "21:25\n21:30", "21:35\n21:40", "21:45\n21:50",
            "21:55\n22:00", "22:05\n22:10", "22:15\n22:20", "22:25\n22:30", "22:35\n22:40", "22:45\n22:50"};



}
