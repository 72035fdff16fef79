/*
 * Implements ButterKnife's Unbinder for ChatMoreView. The constructor looks up recyclerView in the
 * source view and stores it in the target's field, and unbind clears that field again.
 */
package com.zenviro.xingqiu.chat.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ChatMoreView_ViewBinding implements Unbinder {
  private ChatMoreView target;

  public ChatMoreView_ViewBinding(ChatMoreView target) {
    this(target, target);
  }

  public ChatMoreView_ViewBinding(ChatMoreView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, using the description in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatMoreView target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
