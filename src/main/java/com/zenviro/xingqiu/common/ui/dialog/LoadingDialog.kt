/*
 * A DialogFragment built in code that shows only a centred progress spinner inside 16dp of
 * padding. show(fm) uses the fixed tag "LoadingDialog", so callers can find it again through the
 * fragment manager.
 */
package com.zenviro.xingqiu.common.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Loading spinner as a DialogFragment, for the Light* activity bases. */
class LoadingDialog : DialogFragment() {

    init {
        // Back presses and outside touches do not close it; it has to be dismissed in code.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pad = (16 * resources.displayMetrics.density).toInt()
        return FrameLayout(requireContext()).apply {
            setPadding(pad, pad, pad, pad)
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun show(fm: FragmentManager) {
        show(fm, "LoadingDialog")
    }
}
