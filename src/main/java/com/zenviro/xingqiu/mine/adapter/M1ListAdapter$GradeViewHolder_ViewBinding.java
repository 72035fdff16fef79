/*
 * Connects the six views of an M1 list row holder. The constructor finds each view by id in the
 * row's root view and stores it into the holder's field of the same name. unbind clears every
 * field and the stored holder.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class M1ListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private M1ListAdapter.GradeViewHolder target;

  public M1ListAdapter$GradeViewHolder_ViewBinding(M1ListAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // headIv must be a YLCircleImageView in the layout, or the lookup fails with the quoted field
    // name.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // timeTv is the last lookup; any one missing view stops the constructor before the later
    // fields are set.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    M1ListAdapter.GradeViewHolder target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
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
