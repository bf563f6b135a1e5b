/*
 * Splash screen that gates startup on the privacy agreement, then initializes analytics, loads
 * data through SplashPresenter and routes to MainActivity. Users who have not agreed see
 * AgreementDialog; agreeing there, or having agreed on an earlier launch, runs agreement. For
 * users whose status is not "2", an OAID-based advert setup runs and an opening advert is shown,
 * and its callback opens MainActivity. Status "2" goes to MainActivity at once. A presenter error
 * also opens MainActivity, so a failed load does not leave the user on this screen.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.advermanager.AdvertOpen
import cn.torretia.newmymvpkotlin.advermanager.adv2.AdvertConfig
import cn.torretia.newmymvpkotlin.advermanager.adv2.FhAd_BaseEntity
import cn.torretia.newmymvpkotlin.advermanager.adv2.FhAd_BaseObserver
import cn.torretia.newmymvpkotlin.advermanager.adv2.Fhad_HttpMethodUtils
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.databinding.ActivitySplashBinding
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.presenter.SplashPresenter
import cn.torretia.newmymvpkotlin.tool.CheckFreeSpace
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class OpenScreenActivity : BaseMVPActivity<ActivitySplashBinding, List<AdvertData>, SplashPresenter>() {

    override fun initData() {
        //判断是否同意隐私政策
        if (AppClient.userData.isAgreement){
            agreement()
        }else{
            //弹出隐私政策弹窗
            AgreementDialog(getActivity()!!).setMyCall(
                NumberInterfaceCustom {
                    // -1 finishes this screen and 2 accepts the agreement. Any other code opens
                    // AgreementActivity, passing true for 0 and false for the rest.
                    when(it){
                        -1->{ finish() }
                        2-> { agreement() }
                        else->{ startActivity<AgreementActivity>(it == 0) }
                    }}).show()
        }
    }

    private fun agreement(){
        //同意并初始化
        AppClient.userData.isAgreement = true
        AppClient.sharedPf.setDataBoolean("isAgreement",true)
        // preInit comes first and init comes last, with the logging, session and crash settings
        // applied between them.
        UMConfigure.preInit(AppClient.appContext, null, null)    //友盟预初始化
        //关闭调试日志打印输出
        UMConfigure.setLogEnabled(false)
        //两次使用时间间隔超过此值则视为两次启动
        MobclickAgent.setSessionContinueMillis(40000)
        //统计场景设为普通模式
        MobclickAgent.setScenarioType(this,MobclickAgent.EScenarioType.E_UM_NORMAL)
        //设置对友盟SDK内部的崩溃是否捕获
        MobclickAgent.setCatchUncaughtExceptions(true)
        //友盟初始化
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null)
        presenter.startGetData(1)
        if (AppClient.userData.status != "2"){
            // The advert config needs the OAID, so the advert list is fetched only inside this
            // callback.
            UMConfigure.getOaid(this) { oaid ->
                AdvertConfig.initParam(this@OpenScreenActivity,oaid)
                Fhad_HttpMethodUtils.updateAdvert(this@OpenScreenActivity,object :FhAd_BaseObserver(){
                    override fun onNext(entity: FhAd_BaseEntity<List<AdvertData>>) {
                        try {
                            AdvertDataType.setAdvertList(entity.getData())
                            AdvertOpen(TFInterfaceCustom{
                                // Finishing after starting MainActivity removes the splash from
                                // the back stack.
                                startActivity<MainActivity>()
                                finish()
                            },this@OpenScreenActivity,binding.root).showAdvertOpen("open")
                        }catch (e:Exception){
                            //忽略开屏广告展示异常
                        }
                    }
                    override fun onError(e: Throwable) { super.onError(e) }
                })
            }
        }else{
            Fhad_HttpMethodUtils.setAdvertFreeTime(this)
            startActivity<MainActivity>()
            finish()
        }
        //判断存储空间使用情况
        if (CheckFreeSpace().checkFreeSpace()){
            showToast(getString(R.string.sdToast))
        }
    }

    override fun getMessage(message: String) {
        startActivity<MainActivity>()
        showLog(message)
        finish()
    }

    override fun getSuccessful(data: List<AdvertData>) { isFinish() }
}
