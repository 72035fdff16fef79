/*
 * Connects the three text views of a gold-list row holder. The constructor looks up each view by
 * id under the row's root view and stores it into the holder's package-private fields, and unbind
 * clears those fields again.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class GoldListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private GoldListAdapter.GradeViewHolder target;

  public GoldListAdapter$GradeViewHolder_ViewBinding(GoldListAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the row has no view of that id
    // and type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoldListAdapter.GradeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.goldTv = null;
  }
}
