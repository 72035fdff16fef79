/*
 * Connects a WaitInstructVipAdapter.ViewHolder to its row's views. The constructor finds the
 * placeholder layout, the phone text, the data layout and the avatar by id and stores them in the
 * holder, and unbind releases them; unbind may run only once.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class WaitInstructVipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitInstructVipAdapter.ViewHolder target;

  public WaitInstructVipAdapter$ViewHolder_ViewBinding(WaitInstructVipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks a view with this id or of this type, so the layout must
    // hold both the placeholder and the data layout.
    target.noDataLinear = Utils.findRequiredViewAsType(source, R.id.noDataLinear, "field 'noDataLinear'", LinearLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.dataLinear = Utils.findRequiredViewAsType(source, R.id.dataLinear, "field 'dataLinear'", LinearLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", YLCircleImageView.class);
  }

  @Override
  public void unbind() {
    WaitInstructVipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLinear = null;
    target.phoneTv = null;
    target.dataLinear = null;
    target.avatarIv = null;
  }
}
