/*
 * Connects VipLevelDialog's layout to its fields and click handler. The constructor looks up each
 * view by id, stores it on the dialog and attaches listeners to the button and the close icon that
 * forward to onClick. unbind reverses all of this.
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

public class VipLevelDialog_ViewBinding implements Unbinder {
  private VipLevelDialog target;

  private View btnIvClickView;

  private View closeIvClickView;

  @UiThread
  public VipLevelDialog_ViewBinding(VipLevelDialog target) {
    // Searches the dialog window's decor view, so any view in the whole window content can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipLevelDialog_ViewBinding(final VipLevelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnIv, "field 'btnIv' and method 'onClick'");
    target.btnIv = Utils.castView(view, R.id.btnIv, "field 'btnIv'", AppCompatImageView.class);
    // Kept so unbind can detach the listener later.
    btnIvClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one; onClick then
    // applies its own ClickUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AppCompatTextView.class);
    // closeIv has no field on the dialog, so closeIvClickView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    closeIvClickView = view;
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
    VipLevelDialog target = this.target;
    // A second unbind throws; target is cleared first so every call after the first fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.btnIv = null;
    target.tv = null;

    // Detaching the listeners stops them from calling into the dialog after it is unbound.
    btnIvClickView.setOnClickListener(null);
    btnIvClickView = null;
    closeIvClickView.setOnClickListener(null);
    closeIvClickView = null;
  }
}
