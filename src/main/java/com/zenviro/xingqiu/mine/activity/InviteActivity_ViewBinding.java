/*
 * Connects an InviteActivity to its layout: the constructor stores five looked-up views in the
 * activity's fields, then gives seven more views a click listener that forwards to the activity's
 * single onClick method. Each clickable view is also kept in its own field, because unbind needs
 * it to remove the listener. unbind runs once, after the constructor: it clears the activity's
 * view fields and every listener, and it throws if the bindings were already cleared.
 */
package com.zenviro.xingqiu.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.view.WrapContentHeightViewPager;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private InviteActivity target;

  /**
   * Each clickable view is held only so unbind can detach its listener; each is assigned once in
   * the constructor.
   */
  private View view7f0a00a4;

  private View view7f0a00bb;

  private View view7f0a01f3;

  private View view7f0a0136;

  private View view7f0a05ef;

  private View view7f0a0550;

  private View view7f0a0114;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so a layout missing any of these views fails here rather than at first use.
    target.recyclerTopView = Utils.findRequiredViewAsType(source, R.id.recyclerTopView, "field 'recyclerTopView'", RecyclerView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    // The pager is looked up with an id from another package's R class, not this app's R.
    target.viewPager = Utils.findRequiredViewAsType(source, com.bytedance.pangrowthsdk.R.id.view_pager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.reiki_totalTv = Utils.findRequiredViewAsType(source, R.id.reiki_totalTv, "field 'reiki_totalTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    view7f0a00a4 = view;
    // The debouncing listener ignores a bound click that lands before the main thread has
    // re-enabled clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share one handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIv, "method 'onClick'");
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gifLinear, "method 'onClick'");
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyUrlLinear, "method 'onClick'");
    view7f0a0136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reiki_totalRelate, "method 'onClick'");
    view7f0a05ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgLinear, "method 'onClick'");
    view7f0a0550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeLinear, "method 'onClick'");
    view7f0a0114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's views be released even while this binding
    // object is still held.
    target.recyclerTopView = null;
    target.tableLayout = null;
    target.viewPager = null;
    target.scrollView = null;
    target.reiki_totalTv = null;

    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
    view7f0a0136.setOnClickListener(null);
    view7f0a0136 = null;
    view7f0a05ef.setOnClickListener(null);
    view7f0a05ef = null;
    view7f0a0550.setOnClickListener(null);
    view7f0a0550 = null;
    view7f0a0114.setOnClickListener(null);
    view7f0a0114 = null;
  }
}
