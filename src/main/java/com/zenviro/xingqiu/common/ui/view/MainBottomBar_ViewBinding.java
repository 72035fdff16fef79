/*
 * Wires MainBottomBar's annotated fields to its child views and attaches debounced click listeners
 * that all call the bar's onClick. Each required lookup throws if its id is absent or the view has
 * the wrong type, so the inflated layout must contain every one of them. The clickable views are
 * kept in fields so unbind can detach their listeners. unbind nulls every bound field and works
 * only once, throwing on a second call.
 */
package com.zenviro.xingqiu.common.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class MainBottomBar_ViewBinding implements Unbinder {
    private MainBottomBar target;
    /**
     * Held so unbind can clear this view's click listener.
     */
    private View view7f0a0610;
    private View view7f0a04e5;
    private View view7f0a04e4;
    private View view7f0a00f6;
    private View view7f0a04e7;

    public MainBottomBar_ViewBinding(final MainBottomBar target) {
        // The bar itself is the search root because its layout is inflated directly into it.
        this(target, target);
    }

    public MainBottomBar_ViewBinding(final MainBottomBar target, View source) {
        this.target = target;
        target.homeIv = Utils.findRequiredViewAsType(source, R.id.homeIv, "field 'homeIv'", AppCompatImageView.class);
        target.mineIv = Utils.findRequiredViewAsType(source, R.id.mineIv, "field 'mineIv'", AppCompatImageView.class);
        target.mineTv = Utils.findRequiredViewAsType(source, R.id.mineTv, "field 'mineTv'", AppCompatTextView.class);
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.homeTv, "field 'homeTv'", AppCompatTextView.class);
        target.chatIv = Utils.findRequiredViewAsType(source, R.id.chatIv, "field 'chatIv'", AppCompatImageView.class);
        target.chatTv = Utils.findRequiredViewAsType(source, R.id.chatTv, "field 'chatTv'", AppCompatTextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // linearInvitation is both a bound field and a click target, so one lookup serves both,
        // and castView checks that it is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.linearInvitation, "field 'linearInvitation' and method 'onClick'");
        target.linearInvitation = Utils.castView(view, R.id.linearInvitation, "field 'linearInvitation'", LinearLayout.class);
        this.view7f0a04e5 = view;
        // Ignores further clicks until the current one has been handled, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.invitationIv = Utils.findRequiredViewAsType(source, R.id.invitationIv, "field 'invitationIv'", AppCompatImageView.class);
        target.invitationTv = Utils.findRequiredViewAsType(source, R.id.invitationTv, "field 'invitationTv'", AppCompatTextView.class);
        // linearHome, relategame, chatLinear and linearMine are click targets only; no field on
        // the bar holds them.
        view = Utils.findRequiredView(source, R.id.linearHome, "method 'onClick'");
        this.view7f0a04e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.relategame, "method 'onClick'");
        this.view7f0a0610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.chatLinear, "method 'onClick'");
        this.view7f0a00f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearMine, "method 'onClick'");
        this.view7f0a04e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainBottomBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a later unbind hit the exception above instead of
            // running again.
            this.target = null;
            target.homeIv = null;
            target.mineIv = null;
            target.mineTv = null;
            target.homeTv = null;
            target.chatIv = null;
            target.chatTv = null;
            target.linear = null;
            target.view = null;
            target.linearInvitation = null;
            target.invitationIv = null;
            target.invitationTv = null;
            // Removing the listeners stops these views from calling back into the bar.
            this.view7f0a04e5.setOnClickListener(null);
            this.view7f0a04e5 = null;
            this.view7f0a04e4.setOnClickListener(null);
            this.view7f0a04e4 = null;
            this.view7f0a0610.setOnClickListener(null);
            this.view7f0a0610 = null;
            this.view7f0a00f6.setOnClickListener(null);
            this.view7f0a00f6 = null;
            this.view7f0a04e7.setOnClickListener(null);
            this.view7f0a04e7 = null;
        }
    }
}
