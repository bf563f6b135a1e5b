package cn.torretia.newmymvpkotlin.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import java.lang.reflect.ParameterizedType

/**
 * Dialog base: the binding is inflated in onCreate (the first show), then initData and
 * initListener run, in that order.
 */
abstract class BaseDialog<V : ViewBinding>(context: Context, themeResId: Int) :
    Dialog(context, themeResId), View.OnClickListener {
    lateinit var binding: V
    private var time: Long = 0

    // getContext() returns a theme wrapper, so the context as passed in is kept to tell an
    // Activity apart.
    private val ownerContext: Context = context

    /**
     * 结果回调
     */
    var tfInterface: TFInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //通过泛型创建ViewBinding的方法
        val type = javaClass.genericSuperclass as ParameterizedType
        // The direct superclass must be BaseDialog<SomeBinding>.
        val aClass = type.actualTypeArguments[0] as Class<*>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater) as V
        setContentView(binding.root)
        //获取数据
        initData()
        //点击事件
        initListener()
    }

    /**
     * 获取数据
     */
    abstract fun initData()

    /**
     * 点击事件
     */
    open fun initListener() {}

    /**
     * 设置回调
     */
    fun setMyCall(tfInterface: TFInterface) {
        this.tfInterface = tfInterface
    }

    /**
     * 设置弹窗位置和大小
     */
    fun setWindowSize(gravity: Int, width: Int, height: Int = WindowManager.LayoutParams.WRAP_CONTENT) {
        window?.run {
            setGravity(gravity)
            setLayout(width, height)
        }
    }

    /**
     * 跳转页面
     */
    fun startActivity(activityClass: Class<*>) {
        context.startActivity(newIntent(activityClass))
    }

    /**
     * 跳转页面
     */
    fun startActivity(activityClass: Class<*>, vararg datas: Any?) {
        context.startActivity(newIntent(activityClass).putExtras(MyBundleData.setKeyData(*datas)))
    }

    private fun newIntent(activityClass: Class<*>): Intent {
        val intent = Intent(context, activityClass)
        // Outside an Activity a new task is required.
        if (ownerContext !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    /**
     * 判断是否快速点击 防止快速点击  时间为600毫秒
     */
    private fun isQuicklyOnClick(time: Long): Boolean {
        // A dialog that is no longer showing ignores clicks.
        if (!isShowing) {
            return true
        }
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
     * 设置视图点击事件（数组）
     */
    @JvmName("setOnClickListenerArray")
    fun setOnClickListener(views: Array<View>) {
        setOnClickListener(*views)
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
}
