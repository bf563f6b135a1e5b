/*
 * Keeps one ad-unlocked feature in private SharedPreferences. Unlocking stores the feature name, a
 * watched flag and the current time. Availability requires the flag, an exact name match and less
 * than 24 hours since that time. Only one name is held, so unlocking a second feature replaces the
 * first.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferenceManager {

    private static final String PREF_NAME = "ad_preferences";
    private static final String KEY_AD_WATCHED = "ad_watched";
    private static final String KEY_AD_WATCH_TIME = "ad_watch_time";
    private static final String KEY_UNLOCKED_FEATURES = "unlocked_features";
    private static final int AD_VALID_HOURS = 24; // 解锁后有效时间（小时）

    /**
     * One editor is created per instance and reused by every write, which stages all three keys
     * and applies them together asynchronously.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public AdPreferenceManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * 记录已观看广告并解锁功能
     * @param featureName 解锁的功能名称
     */
    public void unlockFeatureWithAd(String featureName) {
        editor.putBoolean(KEY_AD_WATCHED, true);
        editor.putLong(KEY_AD_WATCH_TIME, System.currentTimeMillis());
        editor.putString(KEY_UNLOCKED_FEATURES, featureName);
        editor.apply();
    }

    /**
     * 检查功能是否已解锁且在有效期内
     * @param featureName 要检查的功能名称
     * @return 如果功能已解锁且未过期返回true，否则返回false
     */
    public boolean isFeatureAvailable(String featureName) {
        boolean adWatched = sharedPreferences.getBoolean(KEY_AD_WATCHED, false);
        long watchTime = sharedPreferences.getLong(KEY_AD_WATCH_TIME, 0);
        String unlockedFeatures = sharedPreferences.getString(KEY_UNLOCKED_FEATURES, "");

        // 检查是否已观看广告
        if (!adWatched) {
            return false;
        }

        // 检查功能是否是已解锁的功能
        if (!featureName.equals(unlockedFeatures)) {
            return false;
        }

        // 检查是否在有效期内
        long currentTime = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in int before it is added to the long
        // time.
        long expiryTime = watchTime + (AD_VALID_HOURS * 60 * 60 * 1000);

        return currentTime < expiryTime;
    }

    /**
     * 获取剩余有效时间（小时）
     * @return 剩余小时数，如果有效期已过或未解锁返回0
     */
    public int getRemainingHours() {
        long watchTime = sharedPreferences.getLong(KEY_AD_WATCH_TIME, 0);
        // A zero time means the feature was never unlocked or was reset. Neither the feature name
        // nor the watched flag is checked, so this reports time left for whichever feature was
        // unlocked last.
        if (watchTime == 0) {
            return 0;
        }

        long currentTime = System.currentTimeMillis();
        long expiryTime = watchTime + (AD_VALID_HOURS * 60 * 60 * 1000);

        if (currentTime >= expiryTime) {
            return 0;
        }

        long remainingMillis = expiryTime - currentTime;
        // Integer division truncates, so 5 h 59 min left reports 5, and the last valid hour
        // reports 0.
        return (int) (remainingMillis / (60 * 60 * 1000));
    }

    /**
     * 重置广告观看状态
     */
    public void resetAdStatus() {
        // A time of 0 makes getRemainingHours return 0, and the false flag makes
        // isFeatureAvailable return false for every name.
        editor.putBoolean(KEY_AD_WATCHED, false);
        editor.putLong(KEY_AD_WATCH_TIME, 0);
        editor.putString(KEY_UNLOCKED_FEATURES, "");
        editor.apply();
    }

    /**
     * 获取描述功能状态的文本
     * @param featureName 功能名称
     * @return 状态描述
     */
    public String getStatusDescription(String featureName) {
        if (isFeatureAvailable(featureName)) {
            int remainingHours = getRemainingHours();
            return "功能已解锁，剩余有效时间: " + remainingHours + " 小时";
        } else {
            return "请观看广告解锁此功能";
        }
    }
}
