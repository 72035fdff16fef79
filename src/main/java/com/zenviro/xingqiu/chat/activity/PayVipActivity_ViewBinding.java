/*
 * Binds PayVipActivity's annotated view fields to views found by id and routes clicks on the back
 * icon and the button to its onClick; unbind reverses both.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gibbon.marqueerecyclerview.MarqueeRecyclerView;
import com.zenviro.xingqiu.R;

public class PayVipActivity_ViewBinding implements Unbinder {
  private PayVipActivity target;

  private View blackIvView;

  private View buttonTvView;

  @UiThread
  public PayVipActivity_ViewBinding(PayVipActivity target) {
    // With no explicit root given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVipActivity_ViewBinding(final PayVipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // hold all seven views.
    target.topRecycler = Utils.findRequiredViewAsType(source, R.id.topRecycler, "field 'topRecycler'", MarqueeRecyclerView.class);
    target.vipRecyclerView = Utils.findRequiredViewAsType(source, R.id.vipRecyclerView, "field 'vipRecyclerView'", RecyclerView.class);
    target.payRecycler = Utils.findRequiredViewAsType(source, R.id.payRecycler, "field 'payRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "field 'blackIv' and method 'onClick'");
    target.blackIv = Utils.castView(view, R.id.blackIv, "field 'blackIv'", AppCompatImageView.class);
    blackIvView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // relate and titleTv are bound for access only; they get no click listener.
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonTv, "field 'buttonTv' and method 'onClick'");
    target.buttonTv = Utils.castView(view, R.id.buttonTv, "field 'buttonTv'", AppCompatTextView.class);
    buttonTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVipActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRecycler = null;
    target.vipRecyclerView = null;
    target.payRecycler = null;
    target.blackIv = null;
    target.relate = null;
    target.titleTv = null;
    target.buttonTv = null;

    // Removing the listeners stops the views from referencing the activity through them.
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    buttonTvView.setOnClickListener(null);
    buttonTvView = null;
  }
}
