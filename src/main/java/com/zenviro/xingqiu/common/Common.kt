/*
 * Small helpers that share no state: drawing a QR code bitmap with ZXing, sharing an image through
 * the system chooser, and copying text to the clipboard, with a toast if asked.
 */
package com.zenviro.xingqiu.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.widget.Toast
import com.common.core.basic.BasicApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.umeng.socialize.media.UMImage

/** A size x size QR code bitmap of the content. */
fun drawQrCode(content: String, size: Int): Bitmap {
    // UTF-8 lets content that is not ASCII be encoded; margin 1 keeps a thin quiet border around
    // the code.
    val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
    val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
    val pixels = IntArray(size * size)
    for (y in 0 until size) {
        for (x in 0 until size) {
            // Row-major order: pixel (x, y) goes to index y*size + x, black where the matrix is
            // set.
            pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
        }
    }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}

/** Shares the image through the system share sheet. */
fun shareBySystem(context: Context, image: UMImage) {
    // Returns without sharing when the image gives no bitmap or when inserting it into the media
    // store fails.
    val bitmap = image.asBitmap() ?: return
    @Suppress("DEPRECATION")
    val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "share", null) ?: return
    val intent = Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse(path))
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when context is not an Activity.
    context.startActivity(Intent.createChooser(intent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Copies the text to the clipboard; with showToast, tells the user. */
fun copyText2Clipboard(text: String, showToast: Boolean) {
    val context = BasicApp.applicationContext
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    if (showToast) Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
}
