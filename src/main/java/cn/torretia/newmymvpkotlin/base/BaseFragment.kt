/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the binding from the class's type
 * argument by reflection. onActivityCreated runs after the view exists; it registers with EventBus
 * and calls initData, then initOnclick. onResume sets this class as the EventBus reception desk,
 * and onDestroyView unregisters it, so registration follows the view's lifecycle. Clicks are
 * debounced for 600 ms per fragment before onMyClick.
 */
package cn.torretia.newmymvpkotlin.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<V : ViewBinding> : Fragment(), View.OnClickListener,
    EventBusInterface {
    lateinit var binding: V
    private var time: Long = 0
    /**
     * Runs after onCreateView, so binding is already set when initData and initOnclick run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        /**
         * 注册EventBus事件
         */
        EventBus.registerClass(this)

        //获取数据
        initData()
        //点击事件
        initOnclick()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        //通过泛型创建ViewBinding的方法
        val type = javaClass.genericSuperclass as ParameterizedType
        // Needs the direct superclass to be BaseFragment with a concrete binding class as its
        // argument, or the cast fails.
        val aClass = type.actualTypeArguments[0] as Class<*>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        // Uses the fragment's own layoutInflater, not the inflater argument, and passes no
        // container, so the root is returned unattached.
        binding= method.invoke(null, layoutInflater) as V
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        /**
         * 设置EventBus事件接收人
         */
        EventBus.setReceptionDesk(this.javaClass.name)
    }

    /**
     * A fragment whose view is recreated registers again in onActivityCreated, so this keeps each
     * registration paired with one removal.
     */
    override fun onDestroyView() {
        //注销事件
        EventBus.unregisterClass(this)
        super.onDestroyView()

    }


    /**
     * 获取数据
     */
    abstract fun initData()

    /**
     * 点击事件
     */
    open fun initOnclick() {}



    /**
     * 跳转页面
     */
    fun startActivity(activityClass: Class<*>): Unit? =
        getActivity()?.startActivity(Intent(getActivity(), activityClass))
    /**
     * 跳转页面
     */
    fun startActivity(activityClass: Class<*>, vararg datas: Any?): Unit? =
        getActivity()?.startActivity(
            Intent(getActivity(), activityClass).putExtras(
                MyBundleData.setKeyData(
                    *datas
                )
            )
        )
    /**
     * 获取携带的Bundle 数据
     */
    fun getBundleData(keyNumber: Int): Any? {
        // Reads from the fragment's arguments and returns null when none were set.
        val bundle = arguments
        return if (bundle != null) {
            MyBundleData.getKeyNumberData(bundle, keyNumber)
        } else null
    }

    /**
     * 判断Activity是否还生存
     */
    open fun isFinish(): Boolean {
        // Only checks that the fragment is attached to a host activity; a finishing host still
        // counts as alive.
        return getActivity() == null
    }


    /**
     * 判断是否快速点击 防止快速点击  时间为600毫秒
     * @param time 现在时间
     * @return boolean
     */
    private fun isQuicklyOnClick(time: Long): Boolean {
        if (isFinish()) {
            return true
        }
        // Same rule as the activity: a click less than 600 ms after the last accepted one is
        // dropped without updating the stored time.
        if (time - this.time >= 600) {
            this.time = time
            return false
        }
        return true
    }




    /**
     * 设置视图点击事件
     */
    fun setOnClickListener(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }


    /**
     * 视图点击事件
     */
    override fun onClick(v: View?) {
        if (isQuicklyOnClick(System.currentTimeMillis())) {
            return
        }
        onMyClick(v!!)
    }


    /**
     * 视图点击事件
     */
    open fun onMyClick(v: View) {

    }


    /**
     * Empty by default, so subclasses override it to receive EventBus events.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {

    }
}
