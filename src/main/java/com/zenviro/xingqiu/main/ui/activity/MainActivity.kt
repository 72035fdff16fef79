/*
 * Hosts the app's four main pages in a pager that cannot be swiped, kept in step with a custom
 * bottom bar, and opens on the page index stored under "index_type". When content is ready it
 * builds the pages, requests setup data from the create view model and schedules a five-second
 * check that may open the call guide; the setup reply can trigger a phone-state permission
 * request. Leaving by back press takes two presses within two seconds. Every touch is passed to
 * registered listeners after a down event tells text-selection popups to close.
 */
package com.zenviro.xingqiu.main.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.common.core.basic.view.activity.BasicActivity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zenviro.xingqiu.R
import com.zenviro.xingqiu.chat.fragment.ChatFragment
import com.zenviro.xingqiu.chat.view.SelectTextEvent
import com.zenviro.xingqiu.chat.view.SelectTextEventBus
import com.zenviro.xingqiu.common.ui.view.MainBottomBar
import com.zenviro.xingqiu.create.bean.SetUpBean
import com.zenviro.xingqiu.create.model.CreateViewModel
import com.zenviro.xingqiu.main.model.MainViewModel
import com.zenviro.xingqiu.main.ui.CreateMainFragment
import com.zenviro.xingqiu.main.ui.view.MyPagerAdapter
import com.zenviro.xingqiu.main.utils.EventBusUtils
import com.zenviro.xingqiu.mine.fragment.MineFragment
import com.zenviro.xingqiu.subject.fragment.SubjectFragment
import com.permissionx.guolindev.PermissionX
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import dagger.hilt.android.AndroidEntryPoint
import com.zenviro.xingqiu.main.ui.view.NoScrollViewPager

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /** 聊天主界面Fragment */
    var chatFragment: ChatFragment? = null
    var createFragment: CreateMainFragment? = null
    var subjectFragment: SubjectFragment? = null
    var mineFragment: MineFragment? = null
    /**
     * Time in milliseconds of the last back press that showed the toast; starting at 0 makes the
     * first press always show it.
     */
    var first: Long = 0
    private val view_pager by lazy { findViewById<NoScrollViewPager>(R.id.view_pager) }
    private val bottomNavigationBar by lazy { findViewById<MainBottomBar>(R.id.bottomNavigationBar) }
    override fun getMLayoutRes(): Int {
        return R.layout.activity_main
    }

    override fun onContentReady(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Publishes this instance through the companion field; it is overwritten each time content
        // becomes ready.
        actvitiy = this
        initFragments()

        // First access builds the lazy view model and hooks its request-state observation; the
        // reply arrives through setupDataSource, observed in observeViewModels.
        createViewModel.setup()
        PushAgent.getInstance(this).onAppStart()

       // Runs 5000 ms later on the main looper; "isCall" defaults to true, so a missing key opens
       // the guide. onDestroy removes this callback so it cannot fire afterwards.
       handler.postDelayed({
            if(SPUtils.getInstance().getBoolean("isCall",true)){
                startActivity(
                    Intent(
                        this,
                        CallGuideActivity::class.java
                    ).putExtra("title","老用户登录")
                )
            }
        },5000)

    }

    private fun initFragments() {
        chatFragment = ChatFragment()
        createFragment = CreateMainFragment()
        subjectFragment = SubjectFragment()
        mineFragment = MineFragment()
        val list: MutableList<Fragment> =
            ArrayList<Fragment>()
        list.add(chatFragment!!)
        list.add(createFragment!!)
        list.add(subjectFragment!!)
        list.add(mineFragment!!)
        val adapter = MyPagerAdapter(
            supportFragmentManager, list
        )
        view_pager.setAdapter(adapter)
        // A limit equal to the page count (4) keeps every page's fragment alive instead of
        // recreating it on each switch.
        view_pager.setOffscreenPageLimit(list.size)
        // The stored index, 0 when absent (the chat page), is used unchanged for both the pager
        // and the bar.
        val index = SPUtils.getInstance().getInt("index_type",0)
        view_pager.setCurrentItem(index)
        view_pager.setCanSwipe(false)
        // Pager selection drives the bar and analytics: page 1 logs "creative_page", page 2 logs
        // "Click_assistant", and pages 0 and 3 log nothing.
        view_pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int
            ) {
            }

            override fun onPageSelected(arg0: Int) {
                if (bottomNavigationBar != null) {
                    bottomNavigationBar.selectTab(arg0)
                }
                if (arg0 == 1) {
                    MobclickAgent.onEvent(this@MainActivity, "creative_page")
                } else if (arg0 == 2) {
                    MobclickAgent.onEvent(this@MainActivity, "Click_assistant")
                }
            }

            override fun onPageScrollStateChanged(arg0: Int) {}
        })
        bottomNavigationBar.initView()
        if (bottomNavigationBar != null) {
            bottomNavigationBar.selectTab(index)
        }
        // Bar taps drive the pager; when the page actually changes, onPageSelected calls selectTab
        // again with the same index.
        bottomNavigationBar.setTabSelectedListener(object : MainBottomBar.OnTabSelectedListener {
            override fun onTabSelected(tab: Int) {
                view_pager.setCurrentItem(
                    tab
                )
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
        SelectTextEventBus.getInstance().unregister()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Initialised at construction, so it already exists when onContentReady posts to it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    override fun onBackPressed() {
        val system = System.currentTimeMillis()
        // Example: a press at 10000 ms shows the toast and records it; a press at 11500 ms (gap
        // 1500) exits, while one at 12500 ms shows the toast again.
        if (system - first >= 2000) {
            first = system
            Toast.makeText(this@MainActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show()
        } else {
            super.onBackPressed()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        createViewModel.setupDataSource.observe(this,
            Observer<String> { responseState ->
                dismissProgressDialog()
                val setUpBean: SetUpBean? = Gson().fromJson<SetUpBean>(
                    responseState,
                    SetUpBean::class.java
                )
                // The parsed bean and its data are each checked for null; the permission is
                // requested only when phone_permission equals 1.
                if(setUpBean!=null){
                    if(setUpBean.data!=null){
                        if(setUpBean.data.phone_permission == 1){
                            PermissionX.init(this).permissions(Manifest.permission.READ_PHONE_STATE).request { allGranted, grantedList, deniedList ->

                            }
                        }
                    }

                }



            })

    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java).apply {
            // UI关联ViewModel中  请求状态数据的监听
            observeRequestState(this)
        }
    }
    private val createViewModel: CreateViewModel by lazy {
        ViewModelProvider(this).get(CreateViewModel::class.java).apply {
            // UI关联ViewModel中  请求状态数据的监听
            observeRequestState(this)
        }
    }

    companion object {
        /**
         * lateinit, so reading it before onContentReady has run throws
         * UninitializedPropertyAccessException.
         */
        public lateinit var actvitiy: Activity
    }
    interface MyOnTouchListener {
        fun onTouch(ev: MotionEvent): Boolean
    }

    private val onTouchListeners = ArrayList<MyOnTouchListener>()
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 发送事件到SelectTextEventBus，告诉popup它们可以被关闭
            SelectTextEventBus.getInstance().dispatch(SelectTextEvent("dismissAllPopDelayed"))
        }
        // Iterating a copy lets a listener unregister itself during dispatch without a
        // ConcurrentModificationException; the event always continues to super whatever the
        // listeners return.
        for (listener in ArrayList(onTouchListeners)) {
            listener.onTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun registerMyOnTouchListener(myOnTouchListener: MyOnTouchListener) {
        // Duplicates are allowed, and each unregister call removes only one occurrence.
        onTouchListeners.add(myOnTouchListener)
    }

    fun unregisterMyOnTouchListener(myOnTouchListener: MyOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener)
    }
}
