/*
 * Binds VipActivity's views with Butter Knife. The constructor looks up each id in the source
 * view, casts it and assigns the activity field; the library throws if a required view is missing
 * or of another type. blackIv, bottomTv, playIv and instructTv get a DebouncingOnClickListener
 * that forwards to VipActivity.onClick, and their View references are kept so unbind can detach
 * them. unbind nulls the target and every bound field, and a second call throws
 * IllegalStateException.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class VipActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private VipActivity target;

    /**
     * This field and the three after it are kept only so unbind can remove the click listeners.
     */
    private View blackIvView;

    private View bottomTvView;

    private View playIvView;

    private View instructTvView;

    @UiThread
    public VipActivity_ViewBinding(VipActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are used instead of findRequiredViewAsType because the
        // plain View is also needed for the listener. The description string appears in the
        // exception message if the lookup fails.
        view = Utils.findRequiredView(source, R.id.blackIv, "field 'blackIv' and method 'onClick'");
        target.blackIv = Utils.castView(view, R.id.blackIv, "field 'blackIv'", AppCompatImageView.class);
        blackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.topImg, "field 'topImg'", AppCompatImageView.class);
        target.topTime = Utils.findRequiredViewAsType(source, R.id.topTime, "field 'topTime'", AppCompatTextView.class);
        target.openVip = Utils.findRequiredViewAsType(source, R.id.openVip, "field 'openVip'", AppCompatImageView.class);
        target.topRecycler = Utils.findRequiredViewAsType(source, R.id.topRecycler, "field 'topRecycler'", RecyclerView.class);
        target.bottomImg = Utils.findRequiredViewAsType(source, R.id.bottomImg, "field 'bottomImg'", AppCompatImageView.class);
        target.bottomTime = Utils.findRequiredViewAsType(source, R.id.bottomTime, "field 'bottomTime'", AppCompatTextView.class);
        target.openVipBottom = Utils.findRequiredViewAsType(source, R.id.openVip_bottom, "field 'openVipBottom'", AppCompatImageView.class);
        target.bottomRecycler = Utils.findRequiredViewAsType(source, R.id.bottomRecycler, "field 'bottomRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bottomTv, "field 'bottomTv' and method 'onClick'");
        target.bottomTv = Utils.castView(view, R.id.bottomTv, "field 'bottomTv'", AppCompatTextView.class);
        bottomTvView = view;
        // Debounced so a rapid second tap on bottomTv is dropped instead of creating a second
        // order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linearTwo, "field 'linearTwo'", LinearLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.videoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'videoImg'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.playIv, "field 'playIv' and method 'onClick'");
        target.playIv = Utils.castView(view, R.id.playIv, "field 'playIv'", AppCompatImageView.class);
        playIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.videoTv = Utils.findRequiredViewAsType(source, R.id.videoTv, "field 'videoTv'", AppCompatTextView.class);
        target.expire_atTv = Utils.findRequiredViewAsType(source, R.id.expire_atTv, "field 'expire_atTv'", AppCompatTextView.class);
        // instructTv has no field in the activity, only the onClick handler, so only its listener
        // is wired.
        view = Utils.findRequiredView(source, R.id.instructTv, "method 'onClick'");
        instructTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipActivity target = this.target;
        // Guards against unbinding twice; the target is cleared before the fields so a repeat call
        // hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blackIv = null;
        target.relate = null;
        target.topImg = null;
        target.topTime = null;
        target.openVip = null;
        target.topRecycler = null;
        target.bottomImg = null;
        target.bottomTime = null;
        target.openVipBottom = null;
        target.bottomRecycler = null;
        target.bottomTv = null;
        target.contentTv = null;
        target.linear = null;
        target.linearTwo = null;
        target.videoView = null;
        target.videoImg = null;
        target.playIv = null;
        target.videoTv = null;
        target.expire_atTv = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity from
        // views that may outlive it.
        blackIvView.setOnClickListener(null);
        blackIvView = null;
        bottomTvView.setOnClickListener(null);
        bottomTvView = null;
        playIvView.setOnClickListener(null);
        playIvView = null;
        instructTvView.setOnClickListener(null);
        instructTvView = null;
    }
}
