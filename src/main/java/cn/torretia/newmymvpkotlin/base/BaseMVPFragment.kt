/*
 * Fragment counterpart of the base screen: onCreateView inflates the binding by reflection, then
 * onActivityCreated creates the presenter, binds it to the view lifecycle and calls initData and
 * initOnclick. EventBus registration runs from onActivityCreated to onDestroyView, and clicks get
 * the same 600 ms throttle.
 */
package cn.torretia.newmymvpkotlin.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import java.lang.reflect.ParameterizedType

abstract class BaseMVPFragment<V : ViewBinding, D, P : BasePresenter<D>> : Fragment(),
    View.OnClickListener, BaseContract.View<D>, EventBusInterface {
    lateinit var binding: V
    lateinit var presenter: P
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.registerClass(this)
        //反射创建 presenter
        val type = javaClass.genericSuperclass as ParameterizedType
        // Same rule as for the binding: the subclass must extend this class directly, and argument
        // 2 must be a presenter class with a public no-argument constructor.
        presenter = (type.actualTypeArguments[2] as Class<*>).newInstance() as P
        //设置presenter的view 上下文
        presenter.setData(this, requireActivity())
        // The presenter lives with the view, so a recreated view's new presenter replaces the old
        // one, which is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(presenter)
        // Runs after onCreateView, so binding is already set when initData uses it.
        initData()
        initOnclick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val type = javaClass.genericSuperclass as ParameterizedType
        // Uses the fragment's own layoutInflater and the one-argument inflate, so container is
        // never passed to the layout.
        binding = (type.actualTypeArguments[0] as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, this.layoutInflater) as V
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        EventBus.setReceptionDesk(this.javaClass.name)
    }

    /**
     * 设置点击事件
     */
    open fun initOnclick(){

    }

    override fun onDestroyView() {
        // Unregisters when the view goes, pairing with registerClass in onActivityCreated.
        EventBus.unregisterClass(this)
        super.onDestroyView()
    }

    abstract fun initData()


    //activity 跳转
    fun startActivity(activityClass: Class<*>) =
        activity?.startActivity(Intent(activity, activityClass))

    //带参数跳转
    fun startActivity(activityClass: Class<*>, vararg datas: Any) =
        activity?.startActivity(
            Intent(activity, activityClass).putExtras(MyBundleData.setKeyData(*datas))
        )


    //获取参数
    fun getBundleData(keyNumber: Int): Any? {
        // Reads from the fragment's arguments, not the host activity's intent; returns null when
        // none are set.
        arguments?.let { return MyBundleData.getKeyNumberData(it, keyNumber) }
        return null
    }


    //判断Fragment依附的Activity是否结束
    open fun isFinish() = activity == null




    private var time: Long = 0L

    /**
     * 判断是否是连续短时间内的 点击事件
     */
    private fun isQuicklyOnClick(now: Long): Boolean {
        // Unlike the activity, isFinish here only checks for a detached fragment, so clicks are
        // dropped only while activity is null.
        if (isFinish())
            return true
        val sinceLastClick: Long = now - time
        // Since time starts at 0 and the current time in milliseconds is far above 600, the first
        // click is always accepted.
        val isQuick: Boolean = if (sinceLastClick < 600) {
            true
        } else {
            time = now
            false
        }
        return isQuick
    }

    fun setOnClickListener(vararg views: View) {
        for (view in views)
            view.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (isQuicklyOnClick(System.currentTimeMillis()))
            return
        onMyClick(v!!)
    }

    open fun onMyClick(v: View) {

    }
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {

    }

}
