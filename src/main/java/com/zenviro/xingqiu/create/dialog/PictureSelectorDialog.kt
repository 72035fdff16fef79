/*
 * A DialogFragment with two text rows built in code: one starts the system picker for any image
 * type, and the other dismisses. The picked content is read fully into memory, Base64-encoded on a
 * single line and passed to CreateViewModel.upload on the activity-scoped ViewModel. The reply
 * comes back through uploadDataSource, which this dialog observes once per upload. The host's
 * progress callbacks bracket the request, and callers chain their callbacks on the instance that
 * show returns.
 */
package com.zenviro.xingqiu.create.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenviro.xingqiu.create.model.CreateViewModel
import org.json.JSONObject

/**
 * Picks one picture from the gallery and uploads it (upload/image, the bytes in Base64). On
 * success the callback gets the picture's url and its upload id, and the dialog closes.
 */
class PictureSelectorDialog : DialogFragment() {

    /**
     * The host shows a progress indicator just before the request and hides it when a fresh reply
     * arrives, whether it succeeded or failed.
     */
    interface OnDialog {
        fun showProgress()
        fun dismissProgress()
    }

    private var onDialog: OnDialog? = null
    /**
     * Receives the url first and the id second. Both come from optString, so a missing key gives
     * an empty string rather than null.
     */
    private var onUploadSucceed: ((String, String) -> Unit)? = null

    fun setOnDialog(onDialog: OnDialog) {
        this.onDialog = onDialog
    }

    /**
     * Returns this so it can be chained after show(). It must be set before the reply arrives,
     * because the observer reads it only at that moment.
     */
    fun doOnUploadSucceed(block: (String, String) -> Unit): PictureSelectorDialog {
        onUploadSucceed = block
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        // The picker's result comes back to this fragment's onActivityResult under REQUEST_PICK.
        layout.addView(item("从相册选择") {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK)
        })
        layout.addView(item("取消") { dismiss() })
        return layout
    }

    private fun item(text: String, click: () -> Unit): TextView {
        val textView = TextView(requireContext())
        // This is 16dp in pixels. The sides get three times that: at density 2.0 the padding is
        // 32px top and bottom and 96px left and right.
        val padding = (16 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding * 3, padding, padding * 3, padding)
        textView.gravity = Gravity.CENTER
        textView.textSize = 16f
        textView.text = text
        textView.setOnClickListener { click() }
        return textView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, a cancelled pick and an empty result all return silently, with no
        // message.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || uri == null) return
        // The use block closes the stream after readBytes has read it whole. If openInputStream
        // returns null, the toast below is shown.
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() }
        if (bytes == null) {
            Toast.makeText(requireContext(), "图片读取失败", Toast.LENGTH_SHORT).show()
            return
        }
        // NO_WRAP leaves out line breaks, so the form field carries one unbroken string.
        upload(Base64.encodeToString(bytes, Base64.NO_WRAP))
    }

    private fun upload(image: String) {
        // Because the ViewModel is scoped to the activity, this dialog shares its CreateViewModel
        // instance and uploadDataSource with the screen that opened it.
        val viewModel = ViewModelProvider(requireActivity()).get(CreateViewModel::class.java)
        // The answer LiveData is shared with the screen and keeps its last value: skip that one.
        val old = viewModel.uploadDataSource.value
        // One observer per upload: one left from a failed pick would answer this upload again.
        viewModel.uploadDataSource.removeObservers(this)
        // With the fragment as owner, LiveData drops this observer when the dialog is destroyed.
        viewModel.uploadDataSource.observe(this, Observer { json ->
            if (json == null || json === old) return@Observer
            onDialog?.dismissProgress()
            // A reply that is not a JSON object makes this constructor throw JSONException.
            val answer = JSONObject(json)
            val upload = answer.optJSONObject("data")
            // Success needs both code 200 and a data object. optInt returns 0 when code is
            // missing, so such a reply takes the toast branch.
            if (answer.optInt("code") == 200 && upload != null) {
                onUploadSucceed?.invoke(upload.optString("url"), upload.optString("id"))
                dismiss()
            } else {
                // The dialog stays open on failure so another picture can be chosen. The toast is
                // empty when msg is absent.
                Toast.makeText(requireContext(), answer.optString("msg"), Toast.LENGTH_SHORT).show()
            }
        })
        onDialog?.showProgress()
        // The result lands in uploadDataSource, which triggers the observer above.
        viewModel.upload(image)
    }

    companion object {
        /**
         * Request code matched against the picker result in onActivityResult.
         */
        private const val REQUEST_PICK = 0x1201

        /**
         * Shows the dialog under the tag PictureSelectorDialog and returns the instance, e.g.
         * show(fm).doOnUploadSucceed { url, id -> ... }.
         */
        fun show(fragmentManager: FragmentManager): PictureSelectorDialog {
            val dialog = PictureSelectorDialog()
            dialog.show(fragmentManager, "PictureSelectorDialog")
            return dialog
        }
    }
}
