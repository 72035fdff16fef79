/*
 * Builds the update dialog in code from the arguments Bundle that show sets. With isForce, the
 * put-off button is left out, the dialog cannot be cancelled, and it stays open after the update
 * button; otherwise both buttons dismiss it. The put-off callback runs on the put-off button and
 * also on a cancel by back key or outside touch.
 */
package com.common.updateapp

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The update dialog: title, text and a download link. An optional update can be put off
 * (onCancelUpdate runs then); a forced one stays open.
 */
class AppUpdater : DialogFragment() {
    private var onCancel: (() -> Unit)? = null

    /**
     * Returns this so the call can be chained onto the result of show.
     */
    fun onCancelUpdate(block: () -> Unit): AppUpdater {
        onCancel = block
        return this
    }

    /**
     * This runs on the back key or an outside touch, which isCancelable allows only for a
     * non-forced dialog with cancel_outside set.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val isForce = args.getBoolean(KEY_FORCE)
        // A forced dialog can never be cancelled; for example, isForce false with cancelOutside
        // true gives true.
        isCancelable = !isForce && args.getBoolean(KEY_CANCEL_OUTSIDE)
        val ctx = requireContext()
        // This is 16 dp in pixels, rounded down; for example, density 2.75 gives 44.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(ctx).apply {
            text = args.getString(KEY_TITLE)
            textSize = 18f
            setTextColor(Color.BLACK)
        })
        root.addView(TextView(ctx).apply {
            text = args.getCharSequence(KEY_CONTENT)
            setTextColor(Color.DKGRAY)
            setPadding(0, pad / 2, 0, pad)
        })
        val buttons = LinearLayout(ctx).apply { gravity = Gravity.END }
        if (!isForce) {
            buttons.addView(Button(ctx).apply {
                text = args.getString(KEY_CANCEL_TEXT) ?: "以后再说"
                setOnClickListener {
                    // The button dismisses instead of cancelling, so onCancel(dialog) does not
                    // fire and the callback is invoked here instead.
                    dismissAllowingStateLoss()
                    onCancel?.invoke()
                }
            })
        }
        buttons.addView(Button(ctx).apply {
            text = "立即更新"
            setOnClickListener {
                try {
                    // Hands the link to whatever app handles ACTION_VIEW. If no app handles it, or
                    // the url is null, the exception is caught and shown as a long toast.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(args.getString(KEY_URL))))
                } catch (e: Exception) {
                    Toast.makeText(ctx, "无法打开下载链接：" + args.getString(KEY_URL), Toast.LENGTH_LONG).show()
                }
                // A forced dialog stays up after the link is opened.
                if (!isForce) dismissAllowingStateLoss()
            }
        })
        root.addView(buttons)
        return root
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_CANCEL_TEXT = "cancel_text"
        private const val KEY_FORCE = "force"
        private const val KEY_CANCEL_OUTSIDE = "cancel_outside"

        /** cancelText: text of the put-off button (null: the default); cancelOutside: a touch outside puts it off. */
        @JvmStatic
        fun show(
            fm: FragmentManager, url: String, title: String, content: CharSequence,
            cancelText: String?, isForce: Boolean, cancelOutside: Boolean
        ): AppUpdater {
            val dialog = AppUpdater()
            dialog.arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_TITLE, title)
                putCharSequence(KEY_CONTENT, content)
                putString(KEY_CANCEL_TEXT, cancelText)
                putBoolean(KEY_FORCE, isForce)
                putBoolean(KEY_CANCEL_OUTSIDE, cancelOutside)
            }
            dialog.show(fm, "AppUpdater")
            return dialog
        }
    }
}
