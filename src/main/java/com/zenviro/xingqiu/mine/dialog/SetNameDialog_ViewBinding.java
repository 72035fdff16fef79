/*
 * Looks up the nickname input and the confirm view in SetNameDialog's window, stores the input in
 * the dialog, and sends confirm taps to the dialog's onClick through a debouncing listener. unbind
 * clears both and may run only once.
 */
package com.zenviro.xingqiu.mine.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class SetNameDialog_ViewBinding implements Unbinder {
  private SetNameDialog target;

  private View fastTvView;

  @UiThread
  public SetNameDialog_ViewBinding(SetNameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameDialog_ViewBinding(final SetNameDialog target, View source) {
    this.target = target;

    View view;
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", AppCompatEditText.class);
    // The confirm view has no field in the dialog; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTvView = view;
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
    SetNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTv = null;

    fastTvView.setOnClickListener(null);
    fastTvView = null;
  }
}
