/*
 * Looks up the content and title text views of a FortuneListAdapter row by id when constructed,
 * and stores them in the holder's fields. unbind clears those fields and the stored target, so it
 * can run at most once per binding.
 */
package com.zenviro.xingqiu.fortune.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class FortuneListAdapter$WithdrawalViewHolder_ViewBinding implements Unbinder {
  private FortuneListAdapter.WithdrawalViewHolder target;

  public FortuneListAdapter$WithdrawalViewHolder_ViewBinding(
    FortuneListAdapter.WithdrawalViewHolder target, View source
  ) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // AppCompatTextView; the quoted text names the field in that error.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FortuneListAdapter.WithdrawalViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind call throw IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.titleTv = null;
  }
}
