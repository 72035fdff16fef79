/*
 * Connects EndVipDialog's text and image fields and forwards taps on startVipIv, closeIv and
 * relate to its onClick; unbind reverses both. startVipIv is both a field and a click target, so
 * it is found once, cast into the dialog's field and kept for its listener. closeIv and relate are
 * click targets only. Each required lookup throws IllegalStateException at bind time if the layout
 * lacks its id.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class EndVipDialog_ViewBinding implements Unbinder {
  private EndVipDialog target;

  private View view2131363512;

  private View view2131362064;

  private View view2131363314;

  @UiThread
  public EndVipDialog_ViewBinding(EndVipDialog target) {
    // Uses the dialog window's decor view as the search root, so the layout must already be in the
    // window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndVipDialog_ViewBinding(final EndVipDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.btnIv = Utils.findRequiredViewAsType(source, R.id.btnIv, "field 'btnIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.startVipIv, "field 'startVipIv' and method 'onClick'");
    target.startVipIv = Utils.castView(view, R.id.startVipIv, "field 'startVipIv'", AppCompatImageView.class);
    view2131363512 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before they reach onClick.
    // onClick then applies ClickUtil as a further check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    view2131362064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate, "method 'onClick'");
    view2131363314 = view;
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
    EndVipDialog target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.btnIv = null;
    target.startVipIv = null;

    // Detaching each listener releases its captured reference to the dialog. The fields are then
    // nulled so this binding holds no views either.
    view2131363512.setOnClickListener(null);
    view2131363512 = null;
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
  }
}
