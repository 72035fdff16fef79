/*
 * Finds the three views of a CopyWritingListViewHolder in its row view by id and stores them in
 * the holder's fields; findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind clears those fields and the target, so a second call throws IllegalStateException.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CopyWritingListAdapter$CopyWritingListViewHolder_ViewBinding implements Unbinder {
  private CopyWritingListAdapter.CopyWritingListViewHolder target;

  public CopyWritingListAdapter$CopyWritingListViewHolder_ViewBinding(
      CopyWritingListAdapter.CopyWritingListViewHolder target, View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", AppCompatImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CopyWritingListAdapter.CopyWritingListViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.contentTv = null;
    target.rightIv = null;
  }
}
