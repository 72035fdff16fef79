package com.zenviro.xingqiu.common.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.core.cache.sp.SimpleLocalCache
import com.zenviro.xingqiu.R
import com.zenviro.xingqiu.common.ui.activity.WebActivity

/**
 * The user-protocol and privacy consent dialog. Agreeing stores isOneOpenPrivacy and runs the
 * onAgreeProtocol block; once agreed, later starts run the block without asking again.
 * Disagreeing closes the app's screen. The two links open the app's own pages in WebActivity.
 */
class UserProtocolDialog : DialogFragment() {
    private var onAgree: (() -> Unit)? = null
    private var agreed = false

    init {
        isCancelable = false
    }

    fun onAgreeProtocol(block: () -> Unit): UserProtocolDialog {
        onAgree = block
        if (agreed) block()
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.user_protocol_dialog, container, false)
        view.findViewById<View>(R.id.xieyiTv).setOnClickListener { WebActivity.openUserProtocol(activity) }
        view.findViewById<View>(R.id.privacyTv).setOnClickListener { WebActivity.openPrivacyPolicy(activity) }
        view.findViewById<View>(R.id.disagreeBtn).setOnClickListener {
            dismissAllowingStateLoss()
            activity?.finish()
        }
        view.findViewById<View>(R.id.agreeBtn).setOnClickListener { agree() }
        return view
    }

    private fun agree() {
        SimpleLocalCache.instance().getDefaultCache().putBoolean(KEY_PRIVACY, true)
        agreed = true
        dismissAllowingStateLoss()
        onAgree?.invoke()
    }

    companion object {
        const val KEY_PRIVACY = "isOneOpenPrivacy"

        /** Shows the dialog, unless the user has agreed before or it is already shown. */
        @JvmStatic
        fun show(fm: FragmentManager): UserProtocolDialog {
            (fm.findFragmentByTag("UserProtocolDialog") as? UserProtocolDialog)?.let { return it }
            val dialog = UserProtocolDialog()
            if (SimpleLocalCache.instance().getDefaultCache().getBoolean(KEY_PRIVACY)) {
                dialog.agreed = true
            } else {
                dialog.show(fm, "UserProtocolDialog")
            }
            return dialog
        }
    }
}
