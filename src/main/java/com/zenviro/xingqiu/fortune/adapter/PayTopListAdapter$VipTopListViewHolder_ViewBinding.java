/*
 * Looks up the name and content text views and the circular head image of a PayTopListAdapter row
 * by id when constructed, and stores them in the holder's fields. unbind clears those fields and
 * the stored target, so it can run at most once per binding.
 */
package com.zenviro.xingqiu.fortune.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class PayTopListAdapter$VipTopListViewHolder_ViewBinding implements Unbinder {
  private PayTopListAdapter.VipTopListViewHolder target;

  public PayTopListAdapter$VipTopListViewHolder_ViewBinding(
    PayTopListAdapter.VipTopListViewHolder target, View source
  ) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    // The view with id headIv must be a YLCircleImageView, or the lookup throws and names headIv
    // in the error.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
  }

  @Override
  public void unbind() {
    PayTopListAdapter.VipTopListViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.content = null;
    target.headIv = null;
  }
}
