/*
 * Binds SetNameDialog's text field and confirm button. Taps on the button go to onClick(View), and
 * unbind clears both bindings.
 */
package com.zenviro.xingqiu.home.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class SetNameDialog_ViewBinding implements Unbinder {
  private SetNameDialog target;

  private View fastTv;

  public SetNameDialog_ViewBinding(SetNameDialog target) {
    // Looks up views under the dialog window's decor view, so the content view must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public SetNameDialog_ViewBinding(final SetNameDialog target, View source) {
    this.target = target;

    // Throws if editTv is missing or is not an AppCompatEditText.
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNameDialog target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTv = null;

    fastTv.setOnClickListener(null);
    fastTv = null;
  }
}
