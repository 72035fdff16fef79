/*
 * Connects the four text views of an invite-type row holder. The constructor resolves each view by
 * id from the row's root view and assigns it to the holder's package-private field. unbind clears
 * those fields and its own reference.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class InviteTypeAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private InviteTypeAdapter.GradeViewHolder target;

  public InviteTypeAdapter$GradeViewHolder_ViewBinding(InviteTypeAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    // The share_rateTv id and field keep the underscore, and the quoted name must match for the
    // error text.
    target.share_rateTv = Utils.findRequiredViewAsType(source, R.id.share_rateTv, "field 'share_rateTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InviteTypeAdapter.GradeViewHolder target = this.target;
    // A repeated unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.goldTv = null;
    target.contentTv = null;
    target.share_rateTv = null;
  }
}
