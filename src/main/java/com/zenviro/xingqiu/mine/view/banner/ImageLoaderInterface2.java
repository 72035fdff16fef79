package com.zenviro.xingqiu.mine.view.banner;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Banner中加载图片
 */

public interface ImageLoaderInterface2<T extends View> extends Serializable {

    //加载图片的方法（也可以用第三方框架）
    void displayImage(Context context, Object path, int position, View imageView, String link);

    //创建图片ImageView
    T createView(Context context);
}
