// Stand-in for the Umeng share SDK's UMImage: holds the shared bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
