/*
 * Connects the six views of an invite-list row holder. The constructor finds each view by id in
 * the row's root view and assigns it to the holder's package-private field of the same name.
 * unbind nulls them all and clears its own target.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class InviteListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private InviteListAdapter.GradeViewHolder target;

  public InviteListAdapter$GradeViewHolder_ViewBinding(InviteListAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // headIv is looked up as a YLCircleImageView, so the layout's headIv view must be of that type
    // or the lookup fails.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InviteListAdapter.GradeViewHolder target = this.target;
    // Once target is cleared, any further unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.goldTv = null;
    target.linear = null;
    target.timeTv = null;
  }
}
