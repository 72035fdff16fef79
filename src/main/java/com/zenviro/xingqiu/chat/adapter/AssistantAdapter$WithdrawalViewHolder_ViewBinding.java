/*
 * Connects an assistant-list row holder to its image view and text view by id, and clears both
 * fields on unbind. A second unbind call throws.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class AssistantAdapter$WithdrawalViewHolder_ViewBinding implements Unbinder {
  private AssistantAdapter.WithdrawalViewHolder target;

  /**
   * source is the row's root view. Both lookups throw if the id is missing or the view has a
   * different class.
   */
  public AssistantAdapter$WithdrawalViewHolder_ViewBinding(AssistantAdapter.WithdrawalViewHolder target,
      View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", AppCompatImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AssistantAdapter.WithdrawalViewHolder target = this.target;
    // Clearing this.target first is what lets a repeated unbind detect that it has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.contentTv = null;
  }
}
