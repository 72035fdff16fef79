/*
 * Shows a list of news-flash entries in a RecyclerView, one inflated item per entry. Each item
 * gets text, an optional first image sized to a 210dp box, an optional video player fitted into a
 * square the width of the screen less 55dp, and a share button. setData replaces the list and
 * addData appends to it. Both redraw the whole list. Binding reads mList by position, so the list
 * must stay unchanged between notify calls. Views are reached through NewsFlashViewHolder, whose
 * fields the view-binding class fills.
 */
package com.zenviro.xingqiu.subject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.utils.DisplayUtil;
import com.zenviro.xingqiu.mine.utils.LogUtil;
import com.zenviro.xingqiu.subject.NewsFlashActivity;
import com.zenviro.xingqiu.subject.bean.InformationBean;
import com.zenviro.xingqiu.subject.view.JiaoZibiyanjing;

import java.util.List;

public class NewsFlashAdapter extends RecyclerView.Adapter<NewsFlashAdapter.NewsFlashViewHolder> {
    /**
     * Null until setData is called; getItemCount reports 0 while it is null.
     */
    private List<InformationBean.DataBean.ListBean> mList;
    private Context context;
    private LayoutInflater inflater;

    public NewsFlashAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    public List<InformationBean.DataBean.ListBean> getData() {
        return mList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it by the caller show
     * up on the next bind.
     */
    public void setData(List<InformationBean.DataBean.ListBean> regionBeans) {
        this.mList = regionBeans;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored. Otherwise mList must already be set by setData, because the
     * items are added to it directly.
     */
    public void addData(List<InformationBean.DataBean.ListBean> s) {
        if (s != null && s.size() > 0) {
            mList.addAll(s);
            notifyDataSetChanged();
        }

    }

    @Override
    public NewsFlashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.adapter_fastmain, parent, false);
        NewsFlashViewHolder viewHolder = new NewsFlashViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewsFlashViewHolder holder, int position) {
        final InformationBean.DataBean.ListBean bean = mList.get(position);
        // The empty-string prefix turns a null content or time into the text "null" instead of
        // passing null to setText.
        holder.tvFastContent.setText("" + bean.getContent());
        holder.tvTime.setText("" + bean.getHi());
        holder.shareTv.setText("分享+" + bean.getReward());

        // Tags the image view with this bean so the async image callback below can tell whether
        // the holder has since been rebound to another entry.
        holder.ivFast.setTag(R.id.iv_fast, bean);
        if (bean.getImages() != null && bean.getImages().size() > 0) {//图片
            holder.ivFast.setVisibility(View.VISIBLE);
            final List<String> imagList = bean.getImages();
            try {
                // Loads the first image as a bitmap only to read its size, then sizes the view and
                // loads the same URL again into the view itself.
                Glide.with(context).asBitmap().load(imagList.get(0)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The holder may have been recycled for another position while the load
                        // was running. Applying this size then would resize the other entry's
                        // image, so the result is dropped.
                        if (holder.ivFast.getTag(R.id.iv_fast) != bean) {
                            return;
                        }
                        int mBitmapWidth = resource.getWidth();
                        int mBitmapHeight = resource.getHeight();
                        try {
                            // Portrait case: height fixed at 210dp, width scaled. With a 300x600
                            // bitmap the proportion is 0.5, so the width is half of dip2px(210).
                            if (mBitmapWidth < mBitmapHeight) {//竖图
                                float proportion = (float) resource.getWidth() / resource.getHeight();
                                int screenWidth = DisplayUtil.dip2px(210);//固定高度
                                ViewGroup.LayoutParams para = holder.ivFast.getLayoutParams();
                                para.width = (int) (screenWidth * proportion);
                                para.height = screenWidth;
                                holder.ivFast.setLayoutParams(para);
                                Glide.with(context).load(imagList.get(0)).into(holder.ivFast);
                            } else {//横图
                                // Landscape or square case: width fixed at 210dp, height scaled.
                                // With an 800x400 bitmap the height is half of dip2px(210).
                                float proportion = (float) resource.getHeight() / resource.getWidth();
                                int screenWidth = DisplayUtil.dip2px(210);//固定宽度
                                ViewGroup.LayoutParams para = holder.ivFast.getLayoutParams();
                                para.width = screenWidth;
                                para.height = (int) (screenWidth * proportion);
                                holder.ivFast.setLayoutParams(para);
                                Glide.with(context).load(imagList.get(0)).into(holder.ivFast);
                            }
                        } catch (Exception e) {

                        }

                    }
                });
            } catch (Exception e) {

            }

        } else {
            // Hidden when there are no images, so a recycled holder does not keep the previous
            // entry's picture visible.
            holder.ivFast.setVisibility(View.GONE);
        }

        LogUtil.s("~~~~~~~~~图片~~getVideo~~~~~~~~~~~~" + position + "~~~~~~~~~~" + bean.getVideo());
        // The player is shown only when the first video has a non-empty URL.
        if (bean.getVideo() != null && bean.getVideo().size() > 0//视频
                && !TextUtils.isEmpty(bean.getVideo().get(0).getVideo_url())) {
            // Width and height both come from the screen width, so the video is fitted into a
            // square box.
            int deviceWidthInt = DisplayUtil.getWidth() - DisplayUtil.dip2px(55);
            int deviceHeightInt = DisplayUtil.getWidth() - DisplayUtil.dip2px(55);
            ViewGroup.LayoutParams videoParams = holder.jiaoziPlay.getLayoutParams();
            int videoWidthInt = 0;
            int videoHeightInt = 0;
            // Width and height arrive as strings. If either is missing or not a number, both fall
            // back to 0.
            try {
                videoWidthInt = Integer.parseInt(bean.getVideo().get(0).getWidth());
                videoHeightInt = Integer.valueOf(bean.getVideo().get(0).getHeight());
            } catch (Exception e) {
                e.printStackTrace();
                videoWidthInt = 0;
                videoHeightInt = 0;
            }

            // Both sides too large: the video is forced to the full square, without keeping its
            // ratio.
            if (videoWidthInt > deviceWidthInt && videoHeightInt > deviceHeightInt) {//压缩到屏幕大小
                LogUtil.s("~~~宽高都超出~~~~~~~~~~~");
                videoParams.width = deviceWidthInt;
                videoParams.height = deviceHeightInt;
                LogUtil.s("~~~宽~~~~~~~~~~~" + videoParams.width);
                LogUtil.s("~~~高~~~~~~~~~~~" + videoParams.height);
            } else if (videoWidthInt > deviceWidthInt) {//压缩到和屏幕一样宽
                videoParams.width = deviceWidthInt;
                // Only the width is too large: it is clamped and the height scaled. With a 1000px
                // box and a 2000x600 video, the height becomes 1000*0.3 = 300.
                videoParams.height = (int) (deviceWidthInt * ((float) videoHeightInt / videoWidthInt));
                LogUtil.s("~~~宽超出~~~~~~~~~~~");
                LogUtil.s("~~~宽~~~~~~~~~~~" + deviceWidthInt);
                LogUtil.s("~~~高~~~~~~~~~~~" + videoParams.height);
            } else if (videoHeightInt > deviceHeightInt) {//高超出，按比例压缩
                // Only the height is too large: it is clamped and the width scaled. With a 1000px
                // box and a 500x2000 video, the width becomes 1000*0.25 = 250.
                videoParams.width = (int) (deviceHeightInt * ((float) videoWidthInt / videoHeightInt));
                videoParams.height = deviceHeightInt;
                LogUtil.s("~~~宽~~~~~~~~~~~" + videoParams.width);
                LogUtil.s("~~~高~~~~~~~~~~~" + videoParams.height);
            } else {
                if (videoWidthInt > deviceWidthInt) {//压缩到和屏幕一样宽
                    videoParams.width = deviceWidthInt;
                    float videoRatio = (float) videoHeightInt / videoWidthInt;
                    videoParams.height = (int) (deviceWidthInt * videoRatio);
                    LogUtil.s("~~~宽超出~~~~~~~~~~~");
                    LogUtil.s("~~~宽~~~~~~~~~~~" + deviceWidthInt);
                    LogUtil.s("~~~高~~~~~~~~~~~" + videoParams.height);
                } else if (videoHeightInt > deviceHeightInt) {//高超出，按比例压缩
                    LogUtil.s("~~~高超出~~~~~~~~~~~");
                    float videoRatio = (float) videoWidthInt / videoHeightInt;
                    videoParams.width = (int) (deviceHeightInt * videoRatio);
                    videoParams.height = deviceHeightInt;
                    LogUtil.s("~~~宽~~~~~~~~~~~" + videoParams.width);
                    LogUtil.s("~~~高~~~~~~~~~~~" + videoParams.height);
                } else {//都不超出绑定原来大小
                    LogUtil.s("~~~宽高都未超出~~~~~~~~~~~");
                    // Neither side exceeds the box, so the reported size is used as is. This
                    // includes 0x0 when parsing failed.
                    videoParams.width = videoWidthInt;
                    videoParams.height = videoHeightInt;
                    LogUtil.s("~~~宽~~~~~~~~~~~" + videoParams.width);
                    LogUtil.s("~~~高~~~~~~~~~~~" + videoParams.height);
                }

            }
            holder.jiaoziPlay.setLayoutParams(videoParams);
            holder.jiaoziPlay.setVisibility(View.VISIBLE);
            // Only the first video's URL is handed to the player; any further videos are not
            // shown.
            JZDataSource jzDataSource = new JZDataSource(bean.getVideo().get(0).getVideo_url());
            holder.jiaoziPlay.setUp(jzDataSource, 1);
            holder.jiaoziPlay.backButton.setVisibility(View.GONE);//隐藏返回按钮
            holder.jiaoziPlay.thumbImageView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            // The thumbnail is center-cropped to fill the player's thumbnail view, whatever the
            // size the player got above.
            Glide.with(context).load(bean.getVideo().get(0).getVideo_img()).apply(options).into(holder.jiaoziPlay.thumbImageView);
            holder.jiaoziPlay.thumbImageView.setVisibility(View.VISIBLE);
        } else {
            // Hidden when there is no playable video, so a recycled holder does not keep the
            // previous entry's player.
            holder.jiaoziPlay.setVisibility(View.GONE);

        }

        // A new listener is set on each bind, so the click always reads the bean of the current
        // position.
        holder.shareLinear.setOnClickListener(new View.OnClickListener() {
            // Kept between clicks on the same listener. A later click with no image source still
            // sends the value from an earlier click.
            private String headUrl;

            @Override
            public void onClick(View view) {
                try {
                    // Prefers the video thumbnail. If the video has no thumbnail, the first image
                    // is used when there is one. With neither a thumbnail nor images, headUrl
                    // stays null.
                    if (bean.getVideo() != null && bean.getVideo().size() > 0) {
                        InformationBean.DataBean.ListBean.VideoBean video = bean.getVideo().get(0);
                        if (video != null && !TextUtils.isEmpty(video.getVideo_img())) {
                            headUrl = video.getVideo_img();
                        } else if (bean.getImages() != null && bean.getImages().size() > 0) {//取第一张图片
                            headUrl = bean.getImages().get(0);
                        }
                    } else if (bean.getImages() != null && bean.getImages().size() > 0) {//取第一张图片
                        headUrl = bean.getImages().get(0);
                    }
                    // Opens the share screen with the entry's text and the chosen picture URL,
                    // which may be null.
                    context.startActivity(new Intent(context, NewsFlashActivity.class)
                            .putExtra("content", "" + bean.getContent())
                            .putExtra("headUrl", headUrl));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //当此控件需要依赖别的控件的时候，用该方法
        holder.mainRelate.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        //获取依附控件的高度
                        int height = holder.mainRelate.getHeight();
                        //获取当前控件的布局属性
                        ViewGroup.LayoutParams parames = holder.view.getLayoutParams();
                        //更改高度值
                        parames.height = height;
                        //重新赋值：注意此时的参数为ViewGroup.LayoutParams 类型，
                        holder.view.setLayoutParams(parames);

                        //移除监听器
                        holder.mainRelate.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Returning true lets the pending draw go ahead with the new height.
                        return true;
                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        // Counts 0 for both a null and an empty list.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }


    /**
     * Holds an item's views. ButterKnife fills the fields from the ids in the annotations when the
     * holder is built.
     */
    protected class NewsFlashViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_fast_content)
        TextView tvFastContent;
        @BindView(R.id.iv_fast)
        YLCircleImageView ivFast;
        @BindView(R.id.jiaozi_play)
        JiaoZibiyanjing jiaoziPlay;
        @BindView(R.id.rl_jiaozi)
        RelativeLayout rlJiaozi;
        @BindView(R.id.shareLinear)
        LinearLayout shareLinear;
        @BindView(R.id.shareTv)
        AppCompatTextView shareTv;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.mainRelate)
        RelativeLayout mainRelate;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;

        public NewsFlashViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
