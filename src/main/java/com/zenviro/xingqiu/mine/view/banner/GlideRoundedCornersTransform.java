/*
 * Acts as a Glide BitmapTransformation. Glide passes transform a pooled source bitmap and the
 * target size. Glide uses equals, hashCode and updateDiskCacheKey, all built from the radius and
 * corner type, to decide when a cached result for the same settings can be reused in memory or on
 * disk.
 */
package com.zenviro.xingqiu.mine.view.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Centre-crops the image to the target size and rounds the chosen corners by the given radius. */
public class GlideRoundedCornersTransform extends BitmapTransformation {
    public enum CornerType {
        ALL
    }

    /**
     * Prefix for the hash and the disk cache key, so keys stay apart from other transformations
     * with similar fields.
     */
    private static final String ID = "com.zenviro.xingqiu.mine.view.banner.GlideRoundedCornersTransform";
    private final float radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide's pool hands back a cleared bitmap, so pixels outside the rounded rectangle stay
        // transparent, and ARGB_8888 keeps that alpha.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rectangle below spans exactly the crop, so the shader maps pixel for pixel; CLAMP
        // only matters at the very edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The same radius is used on x and y, so corners are circular arcs, filled from the
        // shader.
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares floats exactly: radius 8.0 and 8.0001 count as different transformations and
        // get separate cache entries.
        return o instanceof GlideRoundedCornersTransform && ((GlideRoundedCornersTransform) o).radius == radius
                && ((GlideRoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Agrees with equals for the same radius and type. The radius is scaled by 10, so 8.0 adds
        // 80 and 8.5 adds 85, while 8.0 and 8.05 may collide, which a hash allows.
        return ID.hashCode() + (int) (radius * 10) + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key bytes are the ID, the float's text form and the enum name; radius 8 gives ID
        // followed by "8.0ALL". Changing any part makes earlier disk cache files unreachable.
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
