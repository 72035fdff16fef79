/*
 * Supplies banner pages built from the banner_mining layout. createView inflates one page view,
 * and displayImage fills that view with a title and a rounded-corner image loaded through Glide.
 * The two ImageView-based methods return null and do nothing, so pages are driven only through the
 * View-based pair.
 */
package com.zenviro.xingqiu.mine.view.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.utils.DisplayUtil;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader implements ImageLoaderInterface2<View> {

    public BannerImageLoader() {
    }

    @Override
    public void displayImage(Context context, Object path, int position, View view, String title) {
        ImageView imageView = view.findViewById(R.id.iv_banner);
        TextView tv_title = view.findViewById(R.id.tv_title);
        RelativeLayout rl_group = view.findViewById(R.id.rl_group);
        // A null or empty title hides both the title text and its group container.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
            rl_group.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            rl_group.setVisibility(View.VISIBLE);
        }


        // A width of 1080 gives w = 864 and h = (int) 311.04 = 311.
        int w = (int) (DisplayUtil.getWidth() * 0.8);
        int h = (int) (w * 0.36);// 设置图片的最大宽高
        imageView.setMaxWidth(w);
        imageView.setMaxHeight(h);
        imageView.setAdjustViewBounds(true);// 保持图片的长宽比，注意此方法要在所设置图片之前调用

        //图片加载
        GlideRoundedCornersTransform transformation = new GlideRoundedCornersTransform(4, GlideRoundedCornersTransform.CornerType.ALL);
        // DATA caches the unmodified source on disk. override makes Glide decode at w by h instead
        // of the view's size.
        RequestOptions requestOptions = new RequestOptions().transform(transformation).diskCacheStrategy(DiskCacheStrategy.DATA).override(w, h);
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }


    @Override
    public View createView(Context context) {
        // Inflating with a null parent means the root's layout attributes are not turned into
        // layout params here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner_mining, null);
        return inflate;
    }

    @Override
    public ImageView createImageView(Context context) {
        return null;
    }


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

    }
}
