/*
 * Looks up the holder's image view and name text view in the inflated row by id and assigns them
 * to its fields, failing if either view is missing or has another type. Unbinding nulls both
 * fields and may happen only once; a second call throws.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ChatMoreAdapter$ChatMoreViewHolder_ViewBinding implements Unbinder {
  private ChatMoreAdapter.ChatMoreViewHolder target;

  public ChatMoreAdapter$ChatMoreViewHolder_ViewBinding(ChatMoreAdapter.ChatMoreViewHolder target,
      View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ChatMoreAdapter.ChatMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.nameTv = null;
  }
}
