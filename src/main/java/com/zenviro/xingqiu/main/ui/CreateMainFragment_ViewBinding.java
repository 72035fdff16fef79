/*
 * Binds views in the fragment's layout to CreateMainFragment's fields and sends clicks on
 * createBtn, goldTv, vipIv and m1Tv to the fragment's onClick. The constructor looks up each view
 * by id in the given root, and the lookup fails if a view is missing or has the wrong type. It
 * also keeps its own reference to every view that gets a listener. unbind nulls the fragment
 * fields and removes those listeners, and it may run only once.
 */
package com.zenviro.xingqiu.main.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenviro.xingqiu.R;

public class CreateMainFragment_ViewBinding implements Unbinder {
  private CreateMainFragment target;

  /**
   * Each of these view references exists only so unbind can clear the click listener set on that
   * view. They stay non-null from construction until unbind.
   */
  private View createBtnView;

  private View goldTvView;

  private View vipIvView;

  private View m1TvView;

  @UiThread
  public CreateMainFragment_ViewBinding(final CreateMainFragment target, View source) {
    this.target = target;

    View view;
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // A view that carries a listener is looked up untyped first and then cast, so the same View
    // instance can be kept for unbinding. The message names both the field and the onClick target,
    // for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.createBtn, "field 'createBtn' and method 'onClick'");
    target.createBtn = Utils.castView(view, R.id.createBtn, "field 'createBtn'", AppCompatImageView.class);
    createBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goldTv, "field 'goldTv' and method 'onClick'");
    target.goldTv = Utils.castView(view, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
    goldTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topIv is bound as a field only and gets no click listener, so unbind nulls its field but has
    // no listener to clear.
    target.topIv = Utils.findRequiredViewAsType(source, R.id.topIv, "field 'topIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.vipIv, "field 'vipIv' and method 'onClick'");
    target.vipIv = Utils.castView(view, R.id.vipIv, "field 'vipIv'", AppCompatImageView.class);
    vipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m1Tv, "field 'm1Tv' and method 'onClick'");
    target.m1Tv = Utils.castView(view, R.id.m1Tv, "field 'm1Tv'", AppCompatTextView.class);
    m1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMainFragment target = this.target;
    // Nulling target below makes any second unbind throw here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewPager = null;
    target.createBtn = null;
    target.goldTv = null;
    target.topIv = null;
    target.vipIv = null;
    target.m1Tv = null;

    createBtnView.setOnClickListener(null);
    createBtnView = null;
    goldTvView.setOnClickListener(null);
    goldTvView = null;
    vipIvView.setOnClickListener(null);
    vipIvView = null;
    m1TvView.setOnClickListener(null);
    m1TvView = null;
  }
}
