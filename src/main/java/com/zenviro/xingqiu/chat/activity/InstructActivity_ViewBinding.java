/*
 * Binds InstructActivity's tab bar and pager fields and its two close handlers through
 * ButterKnife. The constructor looks up each id in the source view and wires debouncing listeners
 * to target.onClick. unbind reverses this exactly once.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenviro.xingqiu.R;

public class InstructActivity_ViewBinding implements Unbinder {
  private InstructActivity target;

  /**
   * Keep the clicked views so unbind can remove their listeners.
   */
  private View view7f0a0112;

  private View view7f0a09a1;

  @UiThread
  public InstructActivity_ViewBinding(InstructActivity target) {
    // Binds against the decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructActivity_ViewBinding(final InstructActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.closeTv, "method 'onClick'");
    view7f0a0112 = view;
    // Debouncing drops an immediate second tap, so finish is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewClose, "method 'onClick'");
    view7f0a09a1 = view;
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
    InstructActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewPager = null;

    // Removes the listeners so the views no longer hold the activity.
    view7f0a0112.setOnClickListener(null);
    view7f0a0112 = null;
    view7f0a09a1.setOnClickListener(null);
    view7f0a09a1 = null;
  }
}
