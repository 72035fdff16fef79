/*
 * Binds GiftActivity's tab, pager and balance views from its layout, and routes clicks on the
 * blackIv and btnTv views to the activity's onClick. The constructor assigns every field before
 * any listener can fire. unbind reverses each assignment and listener, and may run only once.
 */
package com.zenviro.xingqiu.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenviro.xingqiu.R;

public class GiftActivity_ViewBinding implements Unbinder {
  private GiftActivity target;

  private View blackIvView;

  private View btnTvView;

  public GiftActivity_ViewBinding(GiftActivity target) {
    // The one-argument form searches the activity's whole window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the ID is absent or the view
    // has another type. A layout missing any of these views therefore fails here rather than at
    // first use.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.bytedance.pangrowthsdk.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // post, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTv, "method 'onClick'");
    btnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftActivity target = this.target;
    // Clearing target before touching the views means a repeated unbind stops at this check
    // instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewPager = null;
    target.goldTv = null;

    // Removing the listeners from the views themselves stops them from holding the activity after
    // unbinding.
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    btnTvView.setOnClickListener(null);
    btnTvView = null;
  }
}
