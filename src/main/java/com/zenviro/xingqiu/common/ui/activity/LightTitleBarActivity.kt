/*
 * Once content is ready, sets the title bar text from the subclass's mTitleBarTitle and makes the
 * back button finish the activity; both lookups are null-safe, so layouts without those views are
 * skipped.
 */
package com.zenviro.xingqiu.common.ui.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import com.common.core.basic.view.activity.LightBasicActivity
import com.zenviro.xingqiu.R

abstract class LightTitleBarActivity : LightBasicActivity() {

    override fun onContentReady(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title_bar_title)?.let {
            it.text = mTitleBarTitle
        }
    }

    abstract val mTitleBarTitle: String

    override fun observeEvents() {
        findViewById<ImageButton>(R.id.btn_back)?.setOnClickListener {
            finish()
        }
    }
}
