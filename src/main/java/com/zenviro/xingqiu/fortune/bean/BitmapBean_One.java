package com.zenviro.xingqiu.fortune.bean;

import android.graphics.Bitmap;

/** The report header captured for sharing, posted from the report screen to its pages. */
public class BitmapBean_One {
    private Bitmap bitmap;

    public BitmapBean_One(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
