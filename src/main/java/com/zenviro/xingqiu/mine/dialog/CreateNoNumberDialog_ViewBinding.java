/*
 * Wires CreateNoNumberDialog's views. It looks up the text views by id, stores them in the
 * dialog's fields, and routes taps on the button, the M1 text and the close icon to the dialog's
 * onClick through debouncing listeners. The listened views are kept here so unbind can detach
 * their listeners and clear the dialog's fields. unbind can run only once.
 */
package com.zenviro.xingqiu.mine.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CreateNoNumberDialog_ViewBinding implements Unbinder {
  private CreateNoNumberDialog target;

  private View buttonTvView;

  private View m1TvView;

  private View closeIvView;

  @UiThread
  public CreateNoNumberDialog_ViewBinding(CreateNoNumberDialog target) {
    // With no root given, views are searched from the dialog window's decor view, so the dialog's
    // content must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNoNumberDialog_ViewBinding(final CreateNoNumberDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonTv, "field 'buttonTv' and method 'onClick'");
    target.buttonTv = Utils.castView(view, R.id.buttonTv, "field 'buttonTv'", AppCompatTextView.class);
    buttonTvView = view;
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
    // The close icon has no field in the dialog; it is only listened to, so its view is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    closeIvView = view;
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
    CreateNoNumberDialog target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.buttonTv = null;
    target.m1Tv = null;

    buttonTvView.setOnClickListener(null);
    buttonTvView = null;
    m1TvView.setOnClickListener(null);
    m1TvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
