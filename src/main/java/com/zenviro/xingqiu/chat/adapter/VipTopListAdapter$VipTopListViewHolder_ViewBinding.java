/*
 * Connects a VipTopListViewHolder to its row's views. The constructor finds the name, content and
 * avatar views by id and stores them in the holder, and unbind releases them; unbind may run only
 * once.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class VipTopListAdapter$VipTopListViewHolder_ViewBinding implements Unbinder {
  private VipTopListAdapter.VipTopListViewHolder target;

  public VipTopListAdapter$VipTopListViewHolder_ViewBinding(
      VipTopListAdapter.VipTopListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks a view with this id or of this type, so the layout needs
    // all three.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
  }

  @Override
  public void unbind() {
    VipTopListAdapter.VipTopListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.content = null;
    target.headIv = null;
  }
}
