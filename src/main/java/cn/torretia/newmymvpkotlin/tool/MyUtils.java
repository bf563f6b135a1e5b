/*
 * Unrelated static helpers; the source-list helper reads JSON kept by SPUtils under
 * "media_player_source".
 */
package cn.torretia.newmymvpkotlin.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.torretia.newmymvpkotlin.bean.MediaSourceBean;

public class MyUtils {

    /**
     * 秒数转为 "mm:ss"，如 75 秒为 "01:15"
     */
    public static String getTimeBySecond(int second) {
        if (second <= 0) {
            return "00:00";
        }
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }

    /**
     * 播放服务保存的音源列表，没有时返回空列表
     */
    public static List<MediaSourceBean> getSource(Context context) {
        // The empty-string default makes SPUtils.get read a String, and an empty value skips
        // parsing.
        String json = (String) SPUtils.get(context, "media_player_source", "");
        List<MediaSourceBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<List<MediaSourceBean>>() {
            }.getType());
        }
        // Both an unset key and a parse that yields null end as an empty list.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 服务是否正在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; the comparison uses the full class
        // name, so a simple name never matches.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 嵌套在滚动布局中的列表：固定大小，不单独滚动
     */
    public static void optimizeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
