/*
 * Looks up the five views of an invitation-record row by id and stores them in the holder's
 * fields, then nulls them on unbind. All lookups happen in the constructor. Unbind can run only
 * once, because it clears the stored target and throws IllegalStateException if called again.
 */
package com.zenviro.xingqiu.create.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class InvitationAdapter$DetailedViewHolder_ViewBinding implements Unbinder {
  private InvitationAdapter.DetailedViewHolder target;

  public InvitationAdapter$DetailedViewHolder_ViewBinding(
      InvitationAdapter.DetailedViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the row layout or the view
    // has another type.
    target.realte = Utils.findRequiredViewAsType(source, R.id.realte, "field 'realte'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InvitationAdapter.DetailedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated unbind fails at the check rather than
    // touching the holder.
    this.target = null;

    target.realte = null;
    target.headIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.coinTv = null;
  }
}
