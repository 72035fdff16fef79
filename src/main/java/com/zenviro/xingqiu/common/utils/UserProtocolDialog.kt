package com.zenviro.xingqiu.common.utils

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.common.core.cache.sp.SimpleLocalCache

/**
 * The user-protocol and privacy consent dialog. Agreeing stores isOneOpenPrivacy and runs the
 * onAgreeProtocol block; once agreed, later starts run the block without asking again.
 * Disagreeing closes the app's screen.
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
        val ctx = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(ctx).apply {
            text = "用户协议与隐私政策"
            textSize = 18f
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
        })
        val xieyi = SPUtils.getInstance().getString("xieyi", "http://static.example/html/xieyi.htm")
        val privary = SPUtils.getInstance().getString("privary", "http://static.example/html/privary.htm")
        root.addView(TextView(ctx).apply {
            text = HtmlCompat.fromHtml(
                "欢迎使用！请您在使用前仔细阅读<a href=\"$xieyi\">《用户协议》</a>和<a href=\"$privary\">《隐私政策》</a>。" +
                    "点击“同意”即表示您已阅读并同意上述条款。", 0)
            movementMethod = LinkMovementMethod.getInstance()
            setTextColor(Color.DKGRAY)
            setPadding(0, pad, 0, pad)
        })
        val buttons = LinearLayout(ctx).apply { gravity = Gravity.CENTER }
        buttons.addView(Button(ctx).apply {
            text = "不同意"
            setOnClickListener {
                dismissAllowingStateLoss()
                activity?.finish()
            }
        })
        buttons.addView(Button(ctx).apply {
            text = "同意"
            setOnClickListener { agree() }
        })
        root.addView(buttons)
        return root
    }

    private fun agree() {
        SimpleLocalCache.instance().getDefaultCache().putBoolean(KEY_PRIVACY, true)
        agreed = true
        dismissAllowingStateLoss()
        onAgree?.invoke()
    }

    companion object {
        const val KEY_PRIVACY = "isOneOpenPrivacy"

        /** Shows the dialog, unless the user has agreed before. */
        @JvmStatic
        fun show(fm: FragmentManager): UserProtocolDialog {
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
