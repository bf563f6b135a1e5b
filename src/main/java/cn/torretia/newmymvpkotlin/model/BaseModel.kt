/*
 * Base for models that fetch data for a presenter and pass results back. setData must be called
 * first to attach the presenter and activity. Subclasses register their Retrofit calls with
 * addCall, so cancelCall can stop them all together.
 */
package cn.torretia.newmymvpkotlin.model

import android.app.Activity
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import retrofit2.Call

open class BaseModel<D> {


    var activity: Activity? = null

    private var presenterIn: BasePresenter<D>? = null
    private val callList = ArrayList<Call<*>>()
    open fun getData(map: HashMap<String, Any>) {}
    fun setData(presenterIn: BasePresenter<D>, activity: Activity) {
        this.presenterIn = presenterIn
        this.activity = activity
    }

    fun cancelCall() {
        for (call in callList) {
            call.cancel()
        }
        callList.clear()
    }

    fun addCall(call: Call<*>?) {
        if (call != null) {
            callList.add(call)
        }
    }

    fun cancelData() {
        // Detaching the presenter first means late replies from cancelled calls post nothing.
        presenterIn = null
        cancelCall()
    }

    fun postSuccessful(listData: D) {
        presenterIn?.getSuccessful(listData)
    }

    fun postMessage(message: String?) {
        // The message is forced non-null.
        presenterIn?.getMessage(message!!)
    }


}
