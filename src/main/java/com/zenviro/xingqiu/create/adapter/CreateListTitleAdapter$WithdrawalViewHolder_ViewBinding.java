/*
 * Binds titleTv and the nested recyclerView of a CreateListTitleAdapter.WithdrawalViewHolder from
 * the item view, and clears both in unbind. unbind runs only once; a later call throws because
 * target is already null.
 */
package com.zenviro.xingqiu.create.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CreateListTitleAdapter$WithdrawalViewHolder_ViewBinding implements Unbinder {
  private CreateListTitleAdapter.WithdrawalViewHolder target;

  @UiThread
  public CreateListTitleAdapter$WithdrawalViewHolder_ViewBinding(
      CreateListTitleAdapter.WithdrawalViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    // The nested list must be a RecyclerView with this id in the row layout, or the lookup throws
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateListTitleAdapter.WithdrawalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
  }
}
