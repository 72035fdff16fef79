/*
 * Builds a SIZE-pixel QR bitmap through CommonKt.drawQrCode. With no logo, that bitmap is returned
 * as it is; otherwise a copy is returned with the logo scaled into a centred square.
 */
package com.zenviro.xingqiu.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zenviro.xingqiu.common.CommonKt;

/** QR code of the content with the logo, when given, drawn at its centre. */
public final class ZxingUtils {
    private static final int SIZE = 500;

    private ZxingUtils() {
    }

    public static Bitmap createQRImage(Context context, String content, Bitmap logo) {
        Bitmap qr = CommonKt.drawQrCode(content, SIZE);
        if (logo == null) {
            return qr;
        }
        // Canvas can only draw into a mutable bitmap, so a mutable ARGB_8888 copy is made and the
        // bitmap from drawQrCode is left unchanged.
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        // The logo box is a fifth of the side: 500 / 5 = 100 px and left = (500 - 100) / 2 = 200,
        // so the logo fills 200..300 on both axes.
        int logoSize = SIZE / 5;
        int left = (SIZE - logoSize) / 2;
        new Canvas(result).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return result;
    }
}
