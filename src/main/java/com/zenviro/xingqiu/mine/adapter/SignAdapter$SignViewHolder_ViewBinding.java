/*
 * Attaches a SignAdapter.SignViewHolder to the two sign-state layouts and the two labels of one
 * sign-in row, then detaches them. The constructor fills the holder's four fields from the source
 * view. unbind refuses to run twice, then nulls the target and the same four fields.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class SignAdapter$SignViewHolder_ViewBinding implements Unbinder {
  private SignAdapter.SignViewHolder target;

  @UiThread
  public SignAdapter$SignViewHolder_ViewBinding(SignAdapter.SignViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no view with this id, or if that view is not a
    // LinearLayout.
    target.signlinear_false = Utils.findRequiredViewAsType(source, R.id.signlinear_false, "field 'signlinear_false'", LinearLayout.class);
    target.signlinear_true = Utils.findRequiredViewAsType(source, R.id.signlinear_true, "field 'signlinear_true'", LinearLayout.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.rewardTv, "field 'rewardTv'", AppCompatTextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.daysTv, "field 'daysTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAdapter.SignViewHolder target = this.target;
    // The stored target doubles as the guard: once it is null, the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signlinear_false = null;
    target.signlinear_true = null;
    target.rewardTv = null;
    target.daysTv = null;
  }
}
