// Stand-in for LitePal's UpdateOrDeleteCallback, written from the project's callers (TimeBean.updateTop).
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    /** Called on the main thread with the number of rows changed. */
    void onFinish(int rowsAffected);
}
