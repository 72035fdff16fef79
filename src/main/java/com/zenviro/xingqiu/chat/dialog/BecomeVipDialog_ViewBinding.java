/*
 * Binds BecomeVipDialog's two text views and routes btnTv clicks to its onClick, then releases
 * both in unbind. btnTv is looked up only as a click source, because the dialog keeps no field for
 * it.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class BecomeVipDialog_ViewBinding implements Unbinder {
  private BecomeVipDialog target;

  /**
   * Holds btnTv so that unbind can remove its listener.
   */
  private View view7f0a00be;

  public BecomeVipDialog_ViewBinding(BecomeVipDialog target) {
    // Searches the dialog window's decor view, which must already hold the dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BecomeVipDialog_ViewBinding(final BecomeVipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing or is not an AppCompatTextView.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnTv, "method 'onClick'");
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BecomeVipDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.timeTv = null;

    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
  }
}
