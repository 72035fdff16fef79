/*
 * Fills a GiftAdapter row holder's eight view fields from its item view, and clears them again on
 * unbind. Each lookup goes by id and type and throws if the view is missing or of another type, so
 * every one of these ids must be present in the row layout.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class GiftAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. unbind nulls it, and null means the holder was already released.
   */
  private GiftAdapter.GradeViewHolder target;

  public GiftAdapter$GradeViewHolder_ViewBinding(GiftAdapter.GradeViewHolder target, View source) {
    this.target = target;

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
  public void unbind() {
    GiftAdapter.GradeViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException.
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
