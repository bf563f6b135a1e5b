/*
 * Plain data holder with snake_case fields plus a local isSelected flag. Through
 * BaseBean<SleepSourceBean> its declared fields can be saved to and restored from
 * SharedPreferences under keys such as "SleepSourceBean.name", and the type argument must stay
 * SleepSourceBean for the BaseBean constructor's cast to work. Only this class is Serializable and
 * BaseBean is not, so Java serialization skips entityClass and rebuilds it by running BaseBean's
 * no-arg constructor on deserialization.
 */
package cn.torretia.newmymvpkotlin.bean;

import java.io.Serializable;

/**
 * 新的主题选择栏目下的栏目数据bean
 */
public class SleepSourceBean extends BaseBean<SleepSourceBean> implements Serializable {
    private String dir_img;
    private int duration;
    private String file_path;
    private String icon_select_img;
    private String icon_unselect_img;
    /**
     * The is_ flags are ints rather than booleans, so getObject restores them through the integer
     * branch of getKeyValue with a default of 0.
     */
    private int is_dir;
    private int is_mix;
    private int is_vip;
    private String name;
    /**
     * Like resource_id and sort, this is a primitive int, so an unset value reads as 0 rather than
     * null.
     */
    private int parent_id;
    private int resource_id;
    private int sort;
    /**
     * Although it breaks the snake_case pattern, it is still a declared field, so saveObject
     * stores it as "SleepSourceBean.isSelected" and getObject reads it back through the boolean
     * branch.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDir_img() {
        return dir_img;
    }

    public void setDir_img(String dir_img) {
        this.dir_img = dir_img;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getIcon_select_img() {
        return icon_select_img;
    }

    public void setIcon_select_img(String icon_select_img) {
        this.icon_select_img = icon_select_img;
    }

    public String getIcon_unselect_img() {
        return icon_unselect_img;
    }

    public void setIcon_unselect_img(String icon_unselect_img) {
        this.icon_unselect_img = icon_unselect_img;
    }

    public int getIs_dir() {
        return is_dir;
    }

    public void setIs_dir(int is_dir) {
        this.is_dir = is_dir;
    }

    public int getIs_mix() {
        return is_mix;
    }

    public void setIs_mix(int is_mix) {
        this.is_mix = is_mix;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Lists every declared field, isSelected included, by hand; a field added later will not
     * appear here unless it is added to this string.
     */
    @Override
    public String toString() {
        return "SleepSourceBean{" +
                "dir_img='" + dir_img + '\'' +
                ", duration=" + duration +
                ", file_path='" + file_path + '\'' +
                ", icon_select_img='" + icon_select_img + '\'' +
                ", icon_unselect_img='" + icon_unselect_img + '\'' +
                ", is_dir=" + is_dir +
                ", is_mix=" + is_mix +
                ", is_vip=" + is_vip +
                ", name='" + name + '\'' +
                ", parent_id=" + parent_id +
                ", resource_id=" + resource_id +
                ", sort=" + sort +
                ", isSelected=" + isSelected +
                '}';
    }
}
