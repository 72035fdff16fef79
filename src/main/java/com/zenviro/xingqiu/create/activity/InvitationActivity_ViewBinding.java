/*
 * Connects InvitationActivity to its layout: the constructor finds each view by id and assigns it
 * to the activity's field, then routes the two clickable views to the activity's onClick. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * Click views are kept so that unbind can remove their listeners.
   */
  private View blackIvView;

  private View buttonIvView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error. R.id.recyclerView fills friendRecyclerView, and R.id.recycler fills
    // recyclerView.
    target.friendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'friendRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.m1CountTv = Utils.findRequiredViewAsType(source, R.id.m1CountTv, "field 'm1CountTv'", AppCompatTextView.class);
    target.m1RewardTv = Utils.findRequiredViewAsType(source, R.id.m1RewardTv, "field 'm1RewardTv'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.relateView = Utils.findRequiredViewAsType(source, R.id.relateView, "field 'relateView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonIv, "method 'onClick'");
    buttonIvView = view;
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
    InvitationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendRecyclerView = null;
    target.recyclerView = null;
    target.m1CountTv = null;
    target.m1RewardTv = null;
    target.scrollView = null;
    target.relateView = null;

    // Removing the listeners keeps the views from holding callbacks that reference the activity.
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    buttonIvView.setOnClickListener(null);
    buttonIvView = null;
  }
}
