// Stand-in for LitePal's async update executor, written from the project's callers:
// LitePal.updateAllAsync(..).listen(callback).
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor {
    private final Handler main = new Handler(Looper.getMainLooper());
    // Both fields are only touched on the main thread.
    private UpdateOrDeleteCallback callback;
    private Integer rows;

    /** Runs task on a worker thread; its row count goes to the listener on the main thread. */
    public UpdateOrDeleteExecutor(Callable<Integer> task) {
        new Thread(() -> {
            int n;
            try {
                n = task.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            main.post(() -> {
                rows = n;
                if (callback != null) callback.onFinish(n);
            });
        }).start();
    }

    public void listen(UpdateOrDeleteCallback callback) {
        main.post(() -> {
            this.callback = callback;
            if (rows != null && callback != null) callback.onFinish(rows);
        });
    }
}
