/*
 * Looks up the four views of an invitation-rule row by id and stores them in the holder's fields,
 * then nulls them on unbind. The constructor performs all lookups together. Unbind works a single
 * time: it clears the stored target and throws IllegalStateException on any further call.
 */
package com.zenviro.xingqiu.create.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class InvitationListAdapter$DetailedViewHolder_ViewBinding implements Unbinder {
  private InvitationListAdapter.DetailedViewHolder target;

  public InvitationListAdapter$DetailedViewHolder_ViewBinding(
      InvitationListAdapter.DetailedViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the row layout lacks the id or the view is of
    // another type.
    target.inviteNumsTv = Utils.findRequiredViewAsType(source, R.id.invite_numsTv, "field 'inviteNumsTv'", AppCompatTextView.class);
    target.freeNumsTv = Utils.findRequiredViewAsType(source, R.id.free_numsTv, "field 'freeNumsTv'", AppCompatTextView.class);
    target.upperLimitTv = Utils.findRequiredViewAsType(source, R.id.upper_limitTv, "field 'upperLimitTv'", AppCompatTextView.class);
    target.realte = Utils.findRequiredViewAsType(source, R.id.realte, "field 'realte'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvitationListAdapter.DetailedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind stop at the check above.
    this.target = null;

    target.inviteNumsTv = null;
    target.freeNumsTv = null;
    target.upperLimitTv = null;
    target.realte = null;
  }
}
