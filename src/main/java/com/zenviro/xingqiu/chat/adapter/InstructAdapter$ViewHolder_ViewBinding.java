/*
 * Assigns the two text views of an InstructAdapter row holder from the inflated row and clears
 * them again on unbind, so the holder's fields hold views only between construction and unbind.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class InstructAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstructAdapter.ViewHolder target;

  public InstructAdapter$ViewHolder_ViewBinding(InstructAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view id or a view of another type makes this lookup throw, so the row layout must
    // contain both ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InstructAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
  }
}
