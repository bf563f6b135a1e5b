/*
 * Wraps an inflated view and caches its child lookups by id in a SparseArray, so repeated getView
 * calls for one id reuse a single findViewById result. Each setter helper finds its target through
 * getView, then applies a text, image, color, background or click listener.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    private View convertView;
    private SparseArray<View> views;

    /**
     * Private, so instances come only from create.
     */
    private ViewHolder(View convertView) {
        this.convertView = convertView;
        views = new SparseArray<>();
    }

    public static ViewHolder create(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * The result type is inferred from the caller's assignment. A view of a different type fails
     * with ClassCastException at the call site, and an id absent from convertView gives null.
     */
    public <T extends View> T getView(int viewId) {

        /**通过viewId获取控件*/
        View view = views.get(viewId);

        /**
         * 如果view为null，查找并缓存
         */
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A null result is stored as well, but it reads back as null, so a missing id is
            // searched again on each call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 找到控件父布局view
     */
    public View getConvertView() {
        return convertView;
    }

    public void setText(int viewId, String text) {
        // Throws NullPointerException if the id is not in the layout.
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    /**
     * resId is a string resource id, not a literal text.
     */
    public void setText(int viewId, int resId) {
        TextView tv = getView(viewId);
        tv.setText(resId);
    }

    public void setImage(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }

    public void setBackgroundResource(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
    }

    public void setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
    }
}
