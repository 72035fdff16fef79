/*
 * Fills a GoldAdapter row holder's seven view fields from its item view by id and type, and clears
 * them on unbind. A missing or mismatched view throws during lookup, so the holder's constructor
 * fails before it reads btnLinear's background.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class GoldAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. A second unbind throws.
   */
  private GoldAdapter.GradeViewHolder target;

  public GoldAdapter$GradeViewHolder_ViewBinding(GoldAdapter.GradeViewHolder target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", AppCompatImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.videoIv, "field 'videoIv'", AppCompatImageView.class);
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.btnTv, "field 'btnTv'", AppCompatTextView.class);
    target.btnLinear = Utils.findRequiredViewAsType(source, R.id.btnLinear, "field 'btnLinear'", LinearLayout.class);
    // relate is the RelativeLayout the adapter shows or hides depending on task type.
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoldAdapter.GradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.videoIv = null;
    target.btnTv = null;
    target.btnLinear = null;
    target.relate = null;
  }
}
