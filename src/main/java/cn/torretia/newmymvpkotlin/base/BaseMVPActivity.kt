/*
 * Base screen for a binding-plus-presenter structure: onCreate builds both by reflection from the
 * subclass's type arguments, ties the presenter to this screen's lifecycle, then calls the
 * subclass hooks initData and initOnclick. Clicks from views passed to setOnClickListener are
 * throttled to one per 600 ms before they reach onMyClick.
 */
package cn.torretia.newmymvpkotlin.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

@Suppress("PropertyName")
abstract class BaseMVPActivity<V : ViewBinding, D, P : BasePresenter<D>> : AppCompatActivity(),
    View.OnClickListener, BaseContract.View<D>, EventBusInterface {
    lateinit var binding: V
    lateinit var presenter: P
    /**
     * Set in onCreate and cleared in onDestroy, so isFinish treats null as a finished screen.
     */
    var activity: AppCompatActivity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideBottomUIMenu()
        EventBus.registerClass(this)
        //沉浸式状态栏 Immersion immersion
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .transparentNavigationBar()  //透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
            .fullScreen(true) // 全面屏效果
            .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
            .init()
        activity = this
        // 初始化 binding presenter
        // 反射实例化ViewBinding 前提 一个带泛型的父类 用于存放泛型参数加入viewBinding 范型里
        // 泛型的类里 存在  .inflate()方法
        val type = javaClass.genericSuperclass as ParameterizedType
        binding = (type.actualTypeArguments[0] as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, this.layoutInflater) as V
        //反射创建 presenter
        presenter = (type.actualTypeArguments[2] as Class<*>).newInstance() as P
        //设置presenter的view 上下文
        presenter.setData(this, this)
        lifecycle.addObserver(presenter)
        // Content is set before initData runs, so the subclass hooks can already use binding views
        // and the presenter.
        setContentView(binding.root)
        initData()
        initOnclick()
    }

    override fun onResume() {
        super.onResume()
        EventBus.setReceptionDesk(this.javaClass.name)
    }

    /**
     * 设置点击事件
     */
    open fun initOnclick() {

    }

    override fun onDestroy() {
        EventBus.unregisterClass(this)
        super.onDestroy()
        activity = null
    }


    //隐藏手机底部虚拟按键
    private fun hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // API 12 to 18 only hides navigation on the decor view; API 11 and below changes
            // nothing.
            val v: View = this.window.decorView
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE

            // API 19 and up adds the immersive flag through the window's layout attributes, which
            // are assigned back so the window applies them.
            val params: WindowManager.LayoutParams = window.attributes
            params.systemUiVisibility = uiOptions
            window.attributes = params
        }
    }

    abstract fun initData()


    //activity 跳转
    fun startActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }

    //带参数跳转
    fun startActivity(activityClass: Class<*>, vararg datas: Any) {
        startActivity(
            Intent(this, activityClass)
                .putExtras(MyBundleData.setKeyData(*datas))
        )
    }


    //获取参数
    fun getBundleData(keyNumber: Int): Any? {
        // Returns null when the intent has no extras; otherwise MyBundleData looks the value up by
        // number.
        intent.extras?.let { return MyBundleData.getKeyNumberData(it, keyNumber) }
        return null
    }


    //Activity是否结束
    open fun isFinish(): Boolean {
        // True when activity is null, finishing or destroyed, so a screen that has called finish()
        // already counts as finished.
        return !(activity != null && (!activity!!.isFinishing && !activity!!.isDestroyed))
    }


    private var time: Long = 0

    /**
     * 判断是否是连续短时间内的 点击事件
     */
    private fun isQuicklyOnClick(now: Long): Boolean {
        if (isFinish())
            return true
        val sinceLastClick: Long = now - time
        val isQuick: Boolean
        // time only moves on accepted clicks: with time at 1000, a click at 1500 is dropped (500 <
        // 600), and one at 1700 is accepted and sets time to 1700.
        if (sinceLastClick < 600) {
            isQuick = true
        } else {
            time = now
            isQuick = false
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

    /**
     * Empty by default; subclasses override it to handle EventBus deliveries.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {

    }

}
