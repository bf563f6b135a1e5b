/*
 * Errors are only logged, so subclasses never learn that a request failed; the Disposable is
 * dropped, so the request cannot be cancelled through this observer.
 */
package cn.torretia.newmymvpkotlin.advermanager.adv2;

import android.util.Log;

import java.util.List;

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 广告列表请求的观察者，子类只处理 onNext
 */
public abstract class FhAd_BaseObserver implements Observer<FhAd_BaseEntity<List<AdvertData>>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("FhAd_BaseObserver", "onError: " + e);
    }

    @Override
    public void onComplete() {
    }
}
