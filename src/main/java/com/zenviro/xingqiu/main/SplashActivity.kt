/*
 * Runs the launch screen: after the user agrees to the protocol dialog, it resolves the channel,
 * starts the analytics, push, feedback, speech, web-kernel and ad SDKs, and asks the view model
 * for a version check. The update observer stores the server flags, may show an update dialog, and
 * then calls startTimeoutMonitor. That method either shows a full-screen splash ad or goes
 * straight to startToNext, and every ad outcome except show and click also ends in startToNext.
 * startToNext then routes by tourist mode, stored login flags and, for device login, the
 * login_type returned by the login observer.
 */
package com.zenviro.xingqiu.main

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.alibaba.sdk.android.feedback.util.ErrorCode
import com.alibaba.sdk.android.feedback.util.FeedbackErrorCallback
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.common.core.basic.BasicApp
import com.common.core.cache.sp.SimpleLocalCache
import com.common.updateapp.AppUpdater
import com.google.gson.Gson
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechUtility
import com.zenviro.xingqiu.App
import com.zenviro.xingqiu.R
import com.zenviro.xingqiu.chat.db.base.BaseManager
import com.zenviro.xingqiu.common.ad.AdSDKHelper
import com.zenviro.xingqiu.common.ad.GMAdManagerHolder
import com.zenviro.xingqiu.common.config.AppModule
import com.zenviro.xingqiu.common.utils.ChannelUtil
import com.zenviro.xingqiu.common.utils.UserProtocolDialog
import com.zenviro.xingqiu.main.bean.LoginBean
import com.zenviro.xingqiu.main.bean.UpdateBean
import com.zenviro.xingqiu.main.model.MainViewModel
import com.zenviro.xingqiu.main.ui.activity.AISplashActivity
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity
import com.zenviro.xingqiu.main.ui.activity.MainActivity
import com.zenviro.xingqiu.main.ui.activity.Splash_Hi_Activity
import com.zenviro.xingqiu.main.utils.PushHelper
import com.meituan.android.walle.WalleChannelReader
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Set only when the server's force value is 1 (false) or 2 (true); any other value keeps the
     * previous value, which starts as false.
     */
    var isforce: Boolean = false
    /**
     * Written by the update observer and read later by startToNext, so the tourist-mode check
     * depends on the version response having arrived first.
     */
    var data: UpdateBean? = null
    /**
     * Created in initListener and handed to loadAd in loadSplashAd.
     */
    private var mGMSplashAdLoadCallback: GMSplashAdLoadCallback? = null
    /**
     * Created in loadSplashAd, shown from the load callback and released in onDestroy.
     */
    var mSplashAd: GMSplashAd? = null
    private var mSplashAdListener: GMSplashAdListener? = null
    /**
     * Filled from the packaged channel, with ChannelUtil's value as a fallback, and then copied to
     * App.channelid.
     */
    private var channel = ""

    /**
     * All setup waits for protocol agreement, so nothing below runs, and the version check is
     * never requested, until the user agrees.
     */
    override fun onContentReady(savedInstanceState: Bundle?) {
        UserProtocolDialog.show(supportFragmentManager).onAgreeProtocol {
            SimpleLocalCache.setup(this)
            //加载X5内核
            installX5Chrome(this)
            //获取渠道号
            channel = WalleChannelReader.getChannel(applicationContext).toString()
            // toString() on a null channel yields the text "null", so that string is treated the
            // same as an empty channel.
            if (TextUtils.isEmpty(channel) || "null" == channel) {
                channel = ChannelUtil.getChannel(this, "BX01")
                Log.e("渠道号", "默认渠道号：$channel")
            }
            // Assigned before initUmengSDK and the network setup, so anything that reads
            // App.channelid after this point sees the resolved channel.
            App.channelid = channel
            Log.d("渠道号", "最终渠道：$channel   请求渠道号：${App.channelid}")
            initUmengSDK()
            BaseManager.initOpenHelper(this)

            val process = applicationContext.packageName == getCurrentProcessName()

            //初始化sdk
            FeedbackAPI.addErrorCallback(object : FeedbackErrorCallback {
                override fun onError(context: Context?, s: String?, errorCode: ErrorCode) {
                    // 在此处处理错误回调
                    Toast.makeText(context, "ErrMsg is: $s", Toast.LENGTH_SHORT).show()
                }
            })
            FeedbackAPI.addLeaveCallback(Callable<Any?> {
                Log.d("DemoApplication", "custom leave callback")
                null
            })

            // The error and leave callbacks are registered before init, and the extra info and
            // translucent style are set after it.
            FeedbackAPI.init(
                BasicApp.applicationContext as Application,
                "YOUR_FEEDBACK_APP_KEY",
                "YOUR_FEEDBACK_APP_SECRET"
            )
            val hashMap = JSONObject()
            try {
                hashMap.put("loginTime", "登录时间")
                hashMap.put("visitPath", "登陆，关于，反馈")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            FeedbackAPI.setAppExtInfo(hashMap)
            //开启Activity沉浸式样式
            FeedbackAPI.setTranslucent(true)
            // 加载并初始化SpeechUtility
            SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id))
            // 设置语音云SDK日志开关
            Setting.setShowLog(true)
            AppModule().provideNetworkConfig()

            GMAdManagerHolder.init(this)
            initADSDK {
            }

            // The result arrives through updateAppDataSource, which observeViewModels watches and
            // which drives the rest of the launch flow.
            mViewModel.doCheckVersion()
        }

    }

    /**
     * Pre-initialisation runs in whatever process calls this; the full push init runs only in the
     * main process, on a new background thread so it stays off the UI thread.
     */
    private fun initUmengSDK() {
        /**
         * 设置组件化的Log开关
         */
        UMConfigure.setLogEnabled(true)

        // 在所有需要使用到SDK服务的进程中都需要先调用预初始化接口
        PushHelper.preInit(this)

        if (UMUtils.isMainProgress(this)) {
            Thread {
                PushHelper.init(this)
            }.start()
        }

    }

    /**
     * The empty callback passed from onContentReady means nothing waits on ad SDK startup here.
     */
    private fun initADSDK(callback: () -> Unit) {
        AdSDKHelper.init(this, "YOUR_AD_APP_ID", callback)
    }

    /**
     * Returns the name of the running app process whose pid matches this one, or an empty string
     * when none matches.
     */
    private fun getCurrentProcessName(): String {
        val pid = android.os.Process.myPid()
        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        for (process in activityManager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }

    /**
     * The speedy-classloader option is registered through initTbsSettings before
     * initX5Environment, so it is in place when the kernel initialises.
     */
    private fun installX5Chrome(context: Context) {
        //使用SpeedyClassLoader加速加载，用于优化X5在chromium模式的加载速度
        val maps = HashMap<String, Any>()
        maps["use_speedy_classloader"] = true
        QbSdk.initTbsSettings(maps)

        QbSdk.initX5Environment(context, null)
    }

    /**
     * @param version1
     * @param version2
     * @return 1:version1>version2     0:version1=version2           -1:version1<version2
     */
    fun compareVersion(version1: String, version2: String): Int {
        // Compares dot-separated numeric segments left to right. For example, "2.6.0" against
        // "2.5.0" stops at index 1 with diff 1 and returns 1. "2.5.0" against "2.5" returns 0,
        // because the extra trailing segment is zero.
        if (version1 == version2) {
            return 0
        }
        val version1Array =
            version1.split(Regex("\\.")).toTypedArray()
        val version2Array =
            version2.split(Regex("\\.")).toTypedArray()
        var index = 0
        // 获取最小长度值
        val minLen = java.lang.Math.min(version1Array.size, version2Array.size)
        // Holds the last segment difference. When the loop exits because index reached minLen,
        // diff is still 0.
        var diff = 0
        // 循环判断每位的大小
        while (index < minLen && (Integer.parseInt(version1Array[index]) - Integer.parseInt(
                version2Array[index]
            )).also { diff = it } == 0
        ) {
            index++
        }
        // All shared segments are equal, so the longer version wins only if one of its extra
        // segments is above zero.
        if (diff == 0) {
            // 如果位数不一致，比较多余位数
            run {
                // Only one of these two tail loops can run, since index equals minLen and at most
                // one array is longer.
                var i = index
                val len = version1Array.size
                while (i < len) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1
                    }
                    i++
                }
            }
            var i = index
            val len = version2Array.size
            while (i < len) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1
                }
                i++
            }
            return 0
        } else {
            // The sign of the first differing segment decides the result, whatever segments
            // follow.
            return if (diff > 0) 1 else -1
        }
    }

    /**
     * Copied from the server's is_phone_login value and also persisted under the same key.
     */
    var is_phone_login = 1
    override fun observeViewModels() {
        mViewModel.updateAppDataSource.observe(this, object : Observer<String> {
            override fun onChanged(data1: String?) {
                // A null or unparsable-to-null body, or a body without data, skips straight to the
                // ad/navigation step.
                data = Gson().fromJson(data1, UpdateBean::class.java)

                if (data == null || data?.data == null) {
                    startTimeoutMonitor()
                    return
                }

                // These flags are persisted before the update check, so they are stored even when
                // an update dialog is shown.
                is_phone_login = data!!.data.is_phone_login

                (SPUtils.getInstance().put("is_phone_login", data!!.data.is_phone_login))

                (SPUtils.getInstance().put("index_type", data!!.data.index_type))

                // An update is offered only when update is 2 and the server version is strictly
                // above "2.5.0". For example, "2.5.1" qualifies and "2.5" does not.
                if (data!!.data.update == 2 && compareVersion(
                        data!!.data.version,
                        "2.5.0"
                    ) == 1
                ) {
                    if (Integer.valueOf(data!!.data.force) == 1) {
                        //非强制更新
                        isforce = false
                    } else if (Integer.valueOf(data!!.data.force) == 2) {
                        //强制更新
                        isforce = true
                    }
                    val title = data!!.data.version + "版本更新"
                    // Content containing "<br>" is rendered as HTML; other content is passed as
                    // plain text.
                    AppUpdater.show(
                        supportFragmentManager,
                        data!!.data.url,
                        title,
                        if (data!!.data.content.contains("<br>")) HtmlCompat.fromHtml(data!!.data.content, 0, null, null) else data!!.data.content,
                        null,
                        isforce,
                        false,
                    )
                        .onCancelUpdate {
                            // Only the cancel path continues the launch flow, so accepting the
                            // update leaves the screen waiting on the updater.
                            startTimeoutMonitor()

                        }
                } else {
                    // No update applies, so the flow moves on immediately.
                    startTimeoutMonitor()

                }
            }
        })
        // Handles the device (tourist) login started in startToNext, which also showed the
        // progress dialog dismissed here.
        mainViewModel.loginDeviceSource.observe(this, object : Observer<String> {
            override fun onChanged(data: String?) {
                dismissProgressDialog()
                val bean = Gson().fromJson(data, LoginBean::class.java)
                // Code 200 with data stores the session and leaves; any other code only shows the
                // server message, and the screen stays open.
                when (bean.code) {
                    200 -> {
                        if (bean.data != null) {
                            SPUtils.getInstance().put("uid", "" + bean.data.uid)
                            SPUtils.getInstance().put("phone", "" + bean.data.phone)
                            SPUtils.getInstance().put("LOGIN_TYPE", bean.data.login_type)
                            SPUtils.getInstance().put("isLogin", true)
                            MobclickAgent.onEvent(
                                this@SplashActivity,
                                "login_successful"
                            )
                            // login_type 0 opens MainActivity, and any other value opens
                            // AISplashActivity; both receive the parsed bean.
                            if (bean.data.login_type == 0) {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        MainActivity::class.java
                                    ).putExtra("loginBean", bean)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        AISplashActivity::class.java
                                    ).putExtra("loginBean", bean)
                                )
                            }
                            // Closing the splash screen keeps it out of the back stack once the
                            // user has been routed.
                            finish()
                        }
                    }
                    else -> {
                        ToastUtils.showShort("" + bean.msg)

                    }
                }
            }

        })
    }

    /**
     * Requests the same MainViewModel class from the same owner as mViewModel, so both properties
     * resolve to one instance.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
            .apply {
                observeRequestState(this)
            }
    }
    override fun getMLayoutRes(): Int {
        return R.layout.activity_splash
    }

    private val mViewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java).apply {
            observeRequestState(this)
        }
    }

    private val mAdUnitId: String = "102374067"
    val TAG: String = "SplashActivity"

    /**
     * An is_payment value of 0 shows a splash ad after 2 s. A missing key defaults to 1, which
     * skips the ad and navigates after 100 ms.
     */
    internal fun startTimeoutMonitor() {
        if (SPUtils.getInstance().getInt("is_payment", 1) == 0) {
            Handler().postDelayed(Runnable {
                // initListener must run before loadSplashAd, because loadSplashAd passes both
                // listener fields to the ad object.
                initListener()
                loadSplashAd()

            }, 2000)
        } else {
            Handler().postDelayed(Runnable {
                startToNext()
            }, 100)
        }

    }

    /**
     * Tourist mode applies only when the version response set has_tourist_mode to 1; otherwise
     * routing falls to login().
     */
    fun startToNext() {
        if (data != null && data?.data != null && data?.data?.has_tourist_mode == 1) {

            // A stored login goes directly to MainActivity; otherwise a device login is requested
            // and the result is routed by the loginDeviceSource observer.
            if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            } else {
                showProgressDialog()
                //游客登录
                mainViewModel.loginDevice()
            }
        } else {
            login()
        }
    }

    /**
     * isCreate false sends the user to Splash_Hi_Activity first. Otherwise a stored login opens
     * MainActivity, and no login opens LoginPhoneActivity with type "0". Every branch then
     * finishes this activity.
     */
    fun login() {
        if (!SPUtils.getInstance().getBoolean("isCreate", false))
            startActivity(Intent(this@SplashActivity, Splash_Hi_Activity::class.java))
        else {
            if (!SPUtils.getInstance().getBoolean("isLogin", false)) {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        LoginPhoneActivity::class.java
                    ).putExtra("type", "0")
                )
            } else {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        MainActivity::class.java
                    )
                )
            }
        }
        finish()
    }

    /**
     * 初始化监听器。
     */
    fun initListener() {
        // Builds the load callback and the display listener that loadSplashAd attaches. The load
        // failure and every display outcome other than show and click continue to startToNext
        // after 100 ms.
        mGMSplashAdLoadCallback = object : GMSplashAdLoadCallback {
            override fun onSplashAdLoadSuccess() {
                Log.e(TAG, "load splash ad success ")
                // The ad is shown in mSplashContainer only if mSplashAd still exists when loading
                // succeeds.
                if (mSplashAd != null) {
                    mSplashAd!!.showAd(findViewById<FrameLayout>(R.id.mSplashContainer))
                }
            }

            override fun onSplashAdLoadFail(adError: AdError) {
                Log.e(
                    TAG,
                    "load splash ad error : " + adError.code + ", " + adError.message
                )

                Handler().postDelayed(Runnable {
                    startToNext()
                }, 100)


            }

            // A timed-out ad request continues to the next screen after 100 ms.
            override fun onAdLoadTimeout() {
                Handler().postDelayed(Runnable {
                    startToNext()
                }, 100)
            }
        }

        mSplashAdListener = object : GMSplashAdListener {
            override fun onAdShow() {
                Log.d(TAG, "onAdShow")
            }

            override fun onAdShowFail(adError: AdError) {
                Log.d(TAG, "onAdShowFail")
                Handler().postDelayed(Runnable {
                    startToNext()
                }, 100)

            }

            override fun onAdClicked() {
                Log.d(TAG, "onAdClicked")
            }

            // Dismissal and skip both end the ad and resume navigation the same way as a failure.
            override fun onAdDismiss() {
                Log.d(TAG, "onAdDismiss")
                Handler().postDelayed(Runnable {
                    startToNext()
                }, 100)
            }

            override fun onAdSkip() {
                Log.d(TAG, "onAdSkip")
                Handler().postDelayed(Runnable {
                    startToNext()
                }, 100)
            }
        }
    }

    /**
     * 加载开屏广告
     */
    fun loadSplashAd() {
        //创建开屏广告对象
        mSplashAd = GMSplashAd(this, mAdUnitId)
        //设置开屏广告监听器，开屏广告加载后，可自己控制什么时机展示
        mSplashAd!!.setAdSplashListener(mSplashAdListener)
        //创建广告请求参数AdSlot
        val adSlot =
            GMAdSlotSplash.Builder()
                .setImageAdSize(
                    UIUtils.getScreenWidth(this),
                    UIUtils.getScreenHeight(this)
                )
                .build()

        //请求广告，对请求回调的广告作渲染处理
        mSplashAd!!.loadAd(adSlot, mGMSplashAdLoadCallback)
    }


    /**
     * Releases the splash ad, if one was created, when the activity is destroyed.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        if (mSplashAd != null) {
            mSplashAd!!.destroy()
        }
    }
}
