/*
 * Keeps at most one tracked loading dialog: showLoading dismisses any previous one before showing
 * a new one through the fragment manager, and dismissLoading dismisses it only while attached,
 * then drops the reference.
 */
package com.zenviro.xingqiu.common.ui.activity

import com.common.core.basic.view.activity.LightBasicActivity
import com.zenviro.xingqiu.common.ui.dialog.LoadingDialog

abstract class LightLoadingBasicActivity : LightBasicActivity() {
    private var mLoadingDialog: LoadingDialog? = null

    override fun showLoading() {
        dismissLoading()
        mLoadingDialog = LoadingDialog()
        mLoadingDialog?.show(supportFragmentManager)
    }

    override fun dismissLoading() {
        if (mLoadingDialog?.isAdded == true) {
            mLoadingDialog?.dismiss()
        }
        mLoadingDialog = null
    }
}
