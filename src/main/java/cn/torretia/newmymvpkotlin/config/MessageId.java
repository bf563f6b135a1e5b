/*
 * Holds integer message codes for music playback and UI updates, plus one string key. The codes
 * are not sequential: for example, MUSIC_PRE is 101 and MUSIC_NEXT is 1010, so check any new code
 * against every existing value.
 */
package cn.torretia.newmymvpkotlin.config;

public class MessageId {
    public static final int MUSIC_NATURE = 0;
    public static final int MUSIC_UNNATURE = 1;
    public static final int MUSIC_NEXT =1010;
    /**
     * 播放
     */
    public static final int MUSIC_START = 2;
    /**
     * 暂停
     */
    public static final int MUSIC_PAUSE = 3;
    /**
     * 播放状态
     *
     */
    public static final int MUSIC_STATUS_UI = 4;

    public static final int MUSIC_PRE = 101;
    public static final int MUSIC_STOP_PAUSE = 12;

    public static final int IS_PLAYING = 5;

    public static final int MUSIC_IMG = 6;

    public static final int UPDATE_ANALYSE = 7;
    public static final int TASK_STATUS = 10;

    /**
     * The value is the same "open_float_window" string as CommonConstant.OPEN_FLOAT_WINDOW, so
     * either constant names the same key.
     */
    public static final String OPEN_FLOAT_WINDOW = "open_float_window";


}
