/*
 * Connects the seven views of a level-list row holder: four text views, two image views and a
 * background layout. The constructor resolves each one by id from the row's root view and assigns
 * it into the holder. unbind nulls every field and forgets the holder.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class LeveListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private LeveListAdapter.GradeViewHolder target;

  public LeveListAdapter$GradeViewHolder_ViewBinding(LeveListAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // The ids reward_numTv and coin_numTv map onto the camel-case fields rewardNumTv and
    // coinNumTv; the quoted text names the field, not the id.
    target.rewardNumTv = Utils.findRequiredViewAsType(source, R.id.reward_numTv, "field 'rewardNumTv'", AppCompatTextView.class);
    target.coinNumTv = Utils.findRequiredViewAsType(source, R.id.coin_numTv, "field 'coinNumTv'", AppCompatTextView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.goldIv, "field 'goldIv'", AppCompatImageView.class);
    target.accessTv = Utils.findRequiredViewAsType(source, R.id.accessTv, "field 'accessTv'", AppCompatTextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explainTv, "field 'explainTv'", AppCompatTextView.class);
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.linearBg, "field 'linearBg'", LinearLayout.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.levelIv, "field 'levelIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LeveListAdapter.GradeViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardNumTv = null;
    target.coinNumTv = null;
    target.goldIv = null;
    target.accessTv = null;
    target.explainTv = null;
    target.linearBg = null;
    target.levelIv = null;
  }
}
