/*
 * Binds the contentTv text view of a ChatListAdapter row holder to its field. It fails with
 * IllegalStateException if the row layout lacks that view or it isn't an AppCompatTextView; unbind
 * clears the field and throws if run twice.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ChatListAdapter$CChatListViewHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.CChatListViewHolder target;

  public ChatListAdapter$CChatListViewHolder_ViewBinding(ChatListAdapter.CChatListViewHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ChatListAdapter.CChatListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
