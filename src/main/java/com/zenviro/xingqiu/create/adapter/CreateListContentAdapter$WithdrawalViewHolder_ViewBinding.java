/*
 * Attaches contentTv and titleTv of a CreateListContentAdapter.WithdrawalViewHolder to views found
 * in its item view, and detaches them in unbind. Only the first unbind succeeds; a second call
 * finds target null and throws IllegalStateException.
 */
package com.zenviro.xingqiu.create.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CreateListContentAdapter$WithdrawalViewHolder_ViewBinding implements Unbinder {
  private CreateListContentAdapter.WithdrawalViewHolder target;

  @UiThread
  public CreateListContentAdapter$WithdrawalViewHolder_ViewBinding(
      CreateListContentAdapter.WithdrawalViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks the id or holds another view type there. The quoted field
    // name appears in the error.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateListContentAdapter.WithdrawalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.titleTv = null;
  }
}
