/*
 * Base class for screens whose layout comes from the ViewBinding type argument. onCreate hides the
 * navigation bar, registers with EventBus and applies ImmersionBar. It then inflates the binding
 * by reflection, sets it as content and calls initData, then initOnclick, so both can use binding.
 * onResume makes this class the EventBus reception desk, and onDestroy unregisters it. Views
 * passed to setOnClickListener go through a 600 ms debounce before reaching onMyClick.
 */
package cn.torretia.newmymvpkotlin.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewBinding> : AppCompatActivity(), View.OnClickListener,
    EventBusInterface {
   lateinit var binding: V
    private var time: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //底部导航栏的隐藏问题代码
        hideBottomUIMenu()
        /**
         * 注册EventBus事件
         */
        EventBus.registerClass(this)
        //状态栏 透明
        ImmersionBar.with(this)
            .transparentStatusBar()  // 透明状态栏
            .transparentNavigationBar()  // 透明导航栏
            .fullScreen(true)
            .statusBarDarkFont(true)
            .init()
        //初始化 activity
        this.activity=this
        //通过泛型创建ViewBinding的方法
        val type = javaClass.genericSuperclass as ParameterizedType
        // The binding class is read from the direct superclass's type argument. A subclass must
        // therefore extend BaseActivity<ConcreteBinding> directly, or one of these casts fails at
        // runtime.
        val aClass = type.actualTypeArguments[0] as Class<*>
        // Generated binding classes have a static inflate(LayoutInflater), so it is invoked with a
        // null receiver.
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        binding= method.invoke(null, layoutInflater) as V
        //绑定页面
        setContentView(binding.root)
        //获取数据
        initData()
        //点击事件
        initOnclick()
    }
    override fun onResume() {
        super.onResume()
        /**
         * 设置EventBus事件接收人
         */
        EventBus.setReceptionDesk(this.javaClass.name)
    }

    override fun onDestroy() {
        //注销事件
        EventBus.unregisterClass(this)
        super.onDestroy()

        // Cleared after super.onDestroy so that isFinish reports true for any later call.
        this.activity=null
    }

    //设置不显示底部导航按钮图标
    private fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // For API 12 to 18 only the navigation bar is hidden. From 19 the IMMERSIVE flag is
            // added through the window attributes, and below 12 nothing changes.
            val v = this.window.decorView
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val window: Window = getWindow()
            val params: WindowManager.LayoutParams = window.attributes
            params.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
            window.attributes = params
        }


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
     * 返回键
     */
    open fun onMyBack() {
        onBackPressed()
    }

    /**
     * 跳转页面
     */
    fun startActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }
    /**
     * 跳转页面
     */
    fun startActivity(activityClass: Class<*>, vararg datas: Any?) {
        // The extras are packed by MyBundleData.setKeyData, and the target reads them back with
        // getBundleData and a key number.
        startActivity(
            Intent(this, activityClass).putExtras(
                MyBundleData.setKeyData(
                    *datas
                )
            )
        )
    }
    /**
     * 获取携带的Bundle 数据
     */
    fun getBundleData(keyNumber: Int): Any? {
        val bundle = intent.extras
        return if (bundle != null) {
            MyBundleData.getKeyNumberData(bundle, keyNumber)
        } else null
    }

    /**
     * 判断Activity是否还生存
     */
    open fun isFinish(): Boolean {
        // activity is set early in onCreate and nulled in onDestroy, so this is true before
        // onCreate and after onDestroy, as well as while finishing.
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed
    }


    /**
     * 判断是否快速点击 防止快速点击  时间为600毫秒
     * @param time 现在时间
     * @return boolean
     */
    fun isQuicklyOnClick(time: Long): Boolean {
        if (isFinish()) {
            return true
        }
        // Example: with the last accepted click at 1000 ms, a click at 1500 is ignored and the
        // stored time stays 1000. A click at 1600 is accepted and becomes the new stored time.
        // Because the stored time starts at 0, the first click always passes.
        if (time - this.time >= 600) {
            this.time = time
            return false
        }
        return true
    }

    /**
     * 当前Activity
     */
    var activity: AppCompatActivity? =null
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
        // Reached only when the click is accepted; a null view would throw here.
        onMyClick(v!!)
    }

    /**
     * 视图点击事件
     */
    open fun onMyClick(v: View) {

    }

    /**
     * Empty by default, so subclasses override it to handle EventBus events.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {

    }


}
