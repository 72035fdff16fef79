package com.common.core.ktx

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.common.core.basic.BasicApp

/** Saves the bitmap into the phone's picture gallery; returns its uri, or null when it fails. */
fun Bitmap.save2Gallery(format: Bitmap.CompressFormat, quality: Int): Uri? {
    val resolver = BasicApp.applicationContext.contentResolver
    val ext = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.$ext")
        put(MediaStore.Images.Media.MIME_TYPE, if (ext == "png") "image/png" else "image/jpeg")
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    return try {
        val ok = resolver.openOutputStream(uri)?.use { compress(format, quality, it) } ?: false
        if (ok) uri else {
            resolver.delete(uri, null, null)
            null
        }
    } catch (e: Exception) {
        resolver.delete(uri, null, null)
        null
    }
}

/** What save2Gallery needs granted: below Android 10 the gallery takes a picture only with the storage permission. */
val galleryPermissions: Array<String>
    get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else arrayOf()

/** This many dp in pixels. */
val Int.dp: Int
    get() = (this * BasicApp.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
