/*
 * Errors are only logged, so a subclass never sees a failure; the Disposable is dropped, so
 * subscriptions cannot be cancelled from here.
 */
package cn.torretia.newmymvpkotlin.api.mapi;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 助眠接口的观察者，子类只处理 onNext
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "onError: " + e);
    }

    @Override
    public void onComplete() {
    }
}
