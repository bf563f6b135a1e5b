/*
 * LitePal-stored entry with date parts, content and top and cycle flags, also usable as a
 * multi-type list item. getItemType derives the view type from top: 1 when top is true, 2
 * otherwise. The static helpers can query all rows with top rows first, count them, look one up by
 * id, or asynchronously clear top on every row; each catches and prints its own exceptions.
 */
package cn.torretia.newmymvpkotlin.bean;

import android.content.ContentValues;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class TimeBean extends BaseLitePalSupport implements MultiItemEntity {
    /**
     * LitePal maps a long field named id to the row id, and the where("id = ?") lookup in
     * getTimeBeansById depends on that.
     */
    private long id;
    private String background;
    private String type;
    private int year;
    private int month;
    private int day;
    /**
     * No constructor assigns this; only setDate does, and nothing keeps it in step with year,
     * month and day.
     */
    private String date;
    private boolean top;//是否置顶
    private boolean cycle;//是否是周期性的
    private String content;
    /**
     * Written only inside getItemType; nothing in this class reads it back.
     */
    private int itemType;
    private int calendarType;

    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }

    public TimeBean() {
    }

    /**
     * Leaves id at 0 and date at null; the argument order puts cycle after top, matching the
     * parameter list rather than the assignment order.
     */
    public TimeBean(String background, String type, int year, int month, int day, boolean top, boolean cycle, String content,int calendarType) {
        this.background = background;
        this.type = type;
        this.year = year;
        this.month = month;
        this.day = day;
        this.top = top;
        this.content = content;
        this.cycle = cycle;
        this.calendarType = calendarType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public int getItemType() {
        // Recomputed on every call, so a setTop change takes effect the next time the adapter asks
        // for the type.
        int type;
        if (top) {
            type = 1;
            itemType = type;
        } else {
            type = 2;
            itemType = type;
        }
        return type;
    }

    /**
     * "top desc" puts rows whose top is true first, and the true argument makes LitePal eagerly
     * load associated models. If the query throws, the empty list created above is returned
     * instead of null.
     */
    public static List<TimeBean> getTimeBeans() {
        List<TimeBean> timeBeans = new ArrayList<>();
        try {
            timeBeans = LitePal.order("top desc").find(TimeBean.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeBeans;
    }
    /**
     * Runs the same full query as getTimeBeans only to take its size; it returns 0 if the query
     * throws.
     */
    public static int getTimeBeanLength() {
        List<TimeBean> timeBeans = new ArrayList<>();
        try {
            timeBeans = LitePal.order("top desc").find(TimeBean.class,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeBeans.size();
    }

    /**
     * The condition array holds the where clause followed by its argument, so every row stored
     * with top = 1 is set to false. The callback hears the result asynchronously, while only
     * exceptions thrown during setup are caught here.
     */
    public static void updateTop(UpdateOrDeleteCallback callback) {
        try {
            ContentValues values = new ContentValues();
            values.put("top", false);
            String[] sql = new String[2];
            sql[0] = "top = ?";
            sql[1] = "1";
            LitePal.updateAllAsync(TimeBean.class, values, sql).listen(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty TimeBean is returned only when the query throws. Otherwise findFirst's result is
     * returned, and that can be null when no row has this id.
     */
    public static TimeBean getTimeBeansById(long id){
        TimeBean timeBean = new TimeBean();
        try {
            timeBean = LitePal.where("id = ?",""+id).findFirst(TimeBean.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeBean;
    }


}
