/*
 * Connects Splash_Hi_Activity's btnTv view to its onClick handler; unbind() later removes that
 * listener and drops the references.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class Splash_Hi_Activity_ViewBinding implements Unbinder {
  private Splash_Hi_Activity target;

  private View btnTv;

  public Splash_Hi_Activity_ViewBinding(Splash_Hi_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Splash_Hi_Activity_ViewBinding(final Splash_Hi_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btnTv; the text names the onClick method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btnTv, "method 'onClick'");
    btnTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Splash_Hi_Activity target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnTv.setOnClickListener(null);
    btnTv = null;
  }
}
