/*
 * Binds GoldDialog's goldTv field and sends btnTv taps to GoldDialog.onClick through a
 * DebouncingOnClickListener. unbind clears the field, detaches the listener and can run only once.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class GoldDialog_ViewBinding implements Unbinder {
  private GoldDialog target;

  private View view2131361982;

  @UiThread
  public GoldDialog_ViewBinding(GoldDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldDialog_ViewBinding(final GoldDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException at bind time if the layout has no goldTv view or that view is
    // not an AppCompatTextView.
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnTv, "method 'onClick'");
    // btnTv is held only here, not on the dialog, so that unbind can remove its listener.
    view2131361982 = view;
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
    GoldDialog target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldTv = null;

    view2131361982.setOnClickListener(null);
    view2131361982 = null;
  }
}
