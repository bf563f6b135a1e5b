/*
 * Routes each emitted value to onDownloadSuccess and an error to onDownloadError; onSubscribe is
 * left to subclasses, and completion does nothing.
 */
package cn.torretia.newmymvpkotlin.api.mapi;

import io.reactivex.Observer;

/**
 * 下载观察者：下载的结果交给 onDownloadSuccess，失败交给 onDownloadError
 */
public abstract class BaseDownloadObserver<T> implements Observer<T> {

    protected abstract void onDownloadSuccess(T t);

    protected abstract void onDownloadError(Throwable throwable);

    @Override
    public void onNext(T t) {
        onDownloadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownloadError(e);
    }

    @Override
    public void onComplete() {
    }
}
