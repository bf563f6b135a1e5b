/*
 * Links a page to a model: setData stores the view and builds the model from getBaseModel,
 * startGetData passes its arguments to that model keyed by position, and results reach the view
 * until ON_DESTROY clears it. setData must run before startGetData or onDestroy, because model is
 * lateinit.
 */
package cn.torretia.newmymvpkotlin.presenter

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.model.BaseModel

/**
 * Presenter：由页面反射创建，把参数按 "0"、"1"… 交给 model，结果再交回页面。
 * D 协变：页面可以用更宽的数据类型（如 Any）接收
 */
abstract class BasePresenter<out D> : LifecycleObserver {
    private var view: BaseContract.View<@UnsafeVariance D>? = null
    lateinit var model: BaseModel<@UnsafeVariance D>

    /**  * 该 presenter 使用的 model  */
    abstract fun getBaseModel(): Any

    @Suppress("UNCHECKED_CAST")
    fun setData(view: BaseContract.View<@UnsafeVariance D>, activity: Activity) {
        this.view = view
        model = getBaseModel() as BaseModel<@UnsafeVariance D>
        model.setData(this, activity)
    }

    fun startGetData(vararg data: Any) {
        val map = HashMap<String, Any>()
        // Argument 0 goes under "0", so startGetData("a", 5) sends the map {"0": "a", "1": 5}.
        data.forEachIndexed { i, any -> map[i.toString()] = any }
        model.getData(map)
    }

    fun getSuccessful(data: @UnsafeVariance D) {
        view?.getSuccessful(data)
    }

    fun getMessage(message: String) {
        view?.getMessage(message)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        model.cancelData()
        view = null
    }
}
