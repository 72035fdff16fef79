/*
 * Subclasses override mLayoutRes and the empty hooks, and onCreate calls them only after the
 * superclass has run, so views set from the layout exist before observeEvents. showLoading and
 * dismissLoading do nothing unless a subclass overrides them.
 */
package com.common.core.basic.view.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Light activity base without view models: sets the layout from mLayoutRes, then observeEvents(),
 * then onContentReady(savedInstanceState).
 */
abstract class LightBasicActivity : AppCompatActivity() {

    open val mLayoutRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero means no layout, and the subclass then sets its content itself.
        if (mLayoutRes != 0) {
            setContentView(mLayoutRes)
        }
        observeEvents()
        onContentReady(savedInstanceState)
    }

    open fun onContentReady(savedInstanceState: Bundle?) {
    }

    open fun observeEvents() {
    }

    open fun showLoading() {
    }

    open fun dismissLoading() {
    }

    fun toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, msg, duration).show()
    }
}
