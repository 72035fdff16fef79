/*
 * Connects a SendGiftAdapter.GradeViewHolder to the eight views inside one gift row, and later
 * detaches them. The constructor looks up each view by resource id in the source view and stores
 * it in the holder's matching field. unbind clears those same fields and the stored target.
 * ButterKnife.bind in the holder finds this class by the holder's class name, so the two names
 * must stay paired.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class SendGiftAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SendGiftAdapter.GradeViewHolder target;

  @UiThread
  public SendGiftAdapter$GradeViewHolder_ViewBinding(SendGiftAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row lacks the id or holds another view type.
    // The quoted field text goes into that error's message, so a broken layout fails when the
    // holder is built, not on first use.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.giveIv = Utils.findRequiredViewAsType(source, R.id.giveIv, "field 'giveIv'", AppCompatImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", AppCompatTextView.class);
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.btnTv, "field 'btnTv'", AppCompatTextView.class);
    target.btnLinear = Utils.findRequiredViewAsType(source, R.id.btnLinear, "field 'btnLinear'", LinearLayout.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.rewardTv, "field 'rewardTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGiftAdapter.GradeViewHolder target = this.target;
    // A second unbind stops here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.giveIv = null;
    target.typeTv = null;
    target.btnTv = null;
    target.btnLinear = null;
    target.rewardTv = null;
  }
}
