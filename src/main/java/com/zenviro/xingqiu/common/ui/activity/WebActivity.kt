/*
 * Shows a web page in a ProgressWebView, set up from intent extras for URL, title, title bar
 * colour and full-screen mode, and lets the page ask for a rewarded video ad. When an
 * ADVideoShowEvent arrives on the main thread, the activity stores its action name, shows a
 * non-cancelable progress dialog and loads an ad through AdRewardManager. Once the video is
 * cached, the ad is shown, and its result goes back to the page through calls to JavaScript
 * functions. The EventBus registration made in onContentReady is removed in onDestroy, and back
 * presses step through the web history before leaving.
 */
package com.zenviro.xingqiu.common.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import com.blankj.utilcode.util.SPUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TToast
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.zenviro.xingqiu.R
import com.zenviro.xingqiu.common.ad.AdRewardManager
import com.zenviro.xingqiu.common.js.event.ADVideoShowEvent
import com.zenviro.xingqiu.common.ui.view.ProgressWebView
import com.zenviro.xingqiu.common.utils.JsCallAndroid
import com.zenviro.xingqiu.common.utils.LoadingDialog
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: H5页面, 公用等
 */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity() {

  override val mLayoutRes: Int
    get() = R.layout.activity_web
  override val mTitleBarTitle: String
    get() = intent.getStringExtra(TAG_TITLE).orEmpty()
  private var progressDialog: LoadingDialog? = null
  /**
   * Name of the page function to call after a rewarded video, taken from the latest
   * ADVideoShowEvent; when empty, only the fixed success function is called.
   */
  private var mCallJsFunctionName = ""
  override fun onContentReady(savedInstanceState: Bundle?) {
    super.onContentReady(savedInstanceState)
    EventBus.getDefault().register(this)
    this.progressDialog = LoadingDialog(this, R.style.LoadingDialog)
    // Not cancelable, so only the ad load callbacks close it.
    this.progressDialog?.setCancelable(false)
    // Example: when open() gets a URL containing full_screen=1, this extra is true and the title
    // bar is hidden.
    findViewById<ConstraintLayout>(R.id.ll_title_bar).visibility =
      if (intent.getBooleanExtra(TAG_IS_FULL_SCREEN, false)) View.GONE else View.VISIBLE
    configWebSetting()
    configWebClient()
    val url = intent.getStringExtra(TAG_URL).orEmpty()
    if (url.isEmpty()) {
      toast("empty link!")
      // finish() does not return early, so the colour step below still runs.
      finish()
    } else {
      findViewById<ProgressWebView>(R.id.pwv_chrome).loadUrl(url)
    }

    // open() never puts this extra, so pages started through it get a white bar; a non-empty value
    // must be in a form Color.parseColor accepts, such as #RRGGBB.
    val colorStr = intent.getStringExtra(BALAGE_COLOR).orEmpty()
    if (colorStr.isEmpty() ) {
      findViewById<ConstraintLayout>(R.id.ll_title_bar).setBackgroundColor(Color.parseColor("#ffffffff"))
    } else {
      findViewById<ConstraintLayout>(R.id.ll_title_bar).setBackgroundColor(Color.parseColor(colorStr))
    }


  }

/**
 * Calls the fixed success function first, then the function named by the triggering event, if
 * there is one.
 */
private  fun callbackWebAdPlayed() { // 回调H5广告播放完毕
    callJs("mumayi_ad_success")
    if (!TextUtils.isEmpty(mCallJsFunctionName)) {
      callJs(mCallJsFunctionName)
    }
  }

  private fun callJs(fname: String) {
    // Builds a call with no arguments, so fname "done" becomes javascript:done(); the returned
    // value is ignored.
    findViewById<ProgressWebView>(
      R.id.pwv_chrome).evaluateJavascript("javascript:$fname()") {

    }
  }


  private fun configWebSetting() {
    findViewById<ProgressWebView>(R.id.pwv_chrome).settings.apply {
      javaScriptEnabled = true
      useWideViewPort = true
      setGeolocationEnabled(true)
      setLoadWithOverviewMode(true)
      setBuiltInZoomControls(false)
      setSupportZoom(true)
      setUseWideViewPort(true)
      setDisplayZoomControls(false)
      setCacheMode(WebSettings.LOAD_DEFAULT)
      setAppCacheEnabled(true)
      setAllowFileAccess(true)
      setAllowFileAccessFromFileURLs(false)
      setAllowUniversalAccessFromFileURLs(false)
      setAllowContentAccess(true) // 是否可访问Content Provide的资源
      setDomStorageEnabled(true)
      setDatabaseEnabled(true)
    }
    // Page scripts see JsCallAndroid as the global object clienthandle.
    findViewById<ProgressWebView>(R.id.pwv_chrome).addJavascriptInterface(
      JsCallAndroid(this), "clienthandle"
    )
  }

  /**
   * A new event overwrites the stored function name and starts a fresh load, even if an earlier ad
   * is still pending.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: ADVideoShowEvent) {
    mCallJsFunctionName = event.action
    loadAd()
  }

  /**
   * Does nothing before onContentReady or while the dialog is already showing; the show is posted
   * through runOnUiThread, so callers on other threads may use it.
   */
  fun showProgressDialog() {
    if (this.progressDialog != null) {
      if (!progressDialog!!.isShowing) {
        runOnUiThread { progressDialog!!.show() }
      }
    }
  }

  fun dismissProgressDialog() {
    if (this.progressDialog != null) {
      progressDialog!!.dismiss()
    }
  }

  private var mAdRewardManager: AdRewardManager? = null
  /**
   * Set just before loading starts; onRewardVideoCached shows the ad only when it is true.
   */
  private var mIsLoadedAndShow = false

  private fun loadAd() {
    showProgressDialog()
    // Each call replaces the manager; the callbacks read this field, so they act on whichever
    // manager is current.
    this.mAdRewardManager =
      AdRewardManager(this,
        object : GMRewardedAdLoadCallback {
          // Loaded but not yet cached: this only logs, and the ad is shown from
          // onRewardVideoCached.
          override fun onRewardVideoAdLoad() {
            dismissProgressDialog()
            mAdRewardManager!!.printLoadAdInfo()
            mAdRewardManager!!.printLoadFailAdnInfo()
          }

          override fun onRewardVideoCached() {
            dismissProgressDialog()
            Log.d("ChatFragment","onRewardVideoCached....缓存成功")
            if (mIsLoadedAndShow) {
              showRewardAd()
            }
          }

          // A load failure shows a toast and logs, but calls no page function.
          override fun onRewardVideoLoadFail(adError: AdError) {
            dismissProgressDialog()
            Toast.makeText(this@WebActivity, "视频加载失败", Toast.LENGTH_SHORT)
              .show()
            Log.e(
              "ChatFragment",
              "load RewardVideo ad error : " + adError.code + ", " + adError.message
            )
            mAdRewardManager!!.printLoadFailAdnInfo()
          }
        })
    mIsLoadedAndShow = true
    mAdRewardManager!!.loadAdWithCallback("YOUR_AD_UNIT_ID", 1)
  }


  /**
   * 展示广告
   */
  private fun showRewardAd() {
    // Shows the ad only when the manager and ad exist and the ad is ready; with a manager but no
    // ready ad, a toast is shown instead.
    if (mAdRewardManager != null && mAdRewardManager?.gmRewardAd != null && mAdRewardManager?.gmRewardAd?.isReady == true) {
      mAdRewardManager?.gmRewardAd?.setRewardAdListener(object : GMRewardedAdListener {
        // The page hears of success only if the reward was verified before the ad closed.
        private var rewardVerified = false
        override fun onRewardedAdShow() {}
        override fun onRewardedAdShowFail(adError: AdError) {
          callJs("mumayi_ad_fail")
        }

        override fun onRewardClick() {}
        override fun onRewardedAdClosed() {
          if (rewardVerified) callbackWebAdPlayed()
        }

        override fun onVideoComplete() {
        }

        override fun onVideoError() {
          callJs("mumayi_ad_fail")
        }

        override fun onRewardVerify(rewardItem: RewardItem) {
          rewardVerified = rewardItem.rewardVerify()
        }
        override fun onSkippedVideo() {}
      })
      //设置下激励视频的双向回调
      mAdRewardManager?.gmRewardAd?.showRewardAd(this)
      mAdRewardManager?.printSHowAdInfo()
    } else if (mAdRewardManager != null) TToast.show(this, "当前广告不满足show的条件")
  }



  private fun configWebClient() {
    findViewById<ProgressWebView>(R.id.pwv_chrome).webViewClient =
      object : WebViewClient() {
        // http and https links stay in this WebView; other schemes, such as tel:, go to the system
        // as ACTION_VIEW.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
          if (url.startsWith("https:") || url.startsWith("http:")) {
            view.loadUrl(url)
            return true
          }
          var hasHandler = false
          try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            hasHandler = true
          } catch (e: ActivityNotFoundException) {
          }
          // Returns false when no app handles the scheme, so the WebView tries to load it itself.
          return hasHandler
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
          // Any SSL error cancels the load.
          handler?.cancel()
        }
      }
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }


  override fun onBackPressed() {
    // Back first steps through the page history, and leaves the activity only when none remains.
    if (findViewById<ProgressWebView>(R.id.pwv_chrome).canGoBack()) {
      findViewById<ProgressWebView>(R.id.pwv_chrome).goBack()
    } else {
      super.onBackPressed()
    }

  }

  companion object {
    private val TAG_URL = "url"
    private val TAG_TITLE = "title"
    private val TAG_IS_FULL_SCREEN = "isFullScreen"
    private val BALAGE_COLOR="color"

    /**
     * Java callers also get open(context, url) with an empty title.
     */
    @JvmOverloads
    fun open(context: Context?, url: String, title: String = "") {
      if (context == null || url.isEmpty()) {
        return
      }
      val isFullScreen = url.contains("full_screen=1")
      Intent(context, WebActivity::class.java).also { intent ->
        intent.putExtras(
          bundleOf(
            TAG_URL to url, TAG_TITLE to title, TAG_IS_FULL_SCREEN to isFullScreen
          )
        )
        // A non-Activity context, such as the application, needs a new task to start an activity.
        if (context !is Activity) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
      }
    }

    fun openUserProtocol(context: Context?) {
      // The URL is read from SPUtils under its stored key, and the built-in default is used when
      // the key is unset.
      open(
              context,
              SPUtils.getInstance().getString(
                      "xieyi", "http://static.example/html/xieyi.htm"))
    }

    /**
     * 隐私页面
     */
    fun openPrivacyPolicy(context: Context?) {
      open(
              context,
              SPUtils.getInstance().getString(
                      "privary", "http://static.example/html/privary.htm"))
    }
  }
}
