/*
 * Binds ChatListActivity's recyclerView field and routes clicks on blackIv and relate through
 * debouncing listeners to the activity's onClick. Both clickable views are held here so unbind can
 * detach their listeners; unbind throws if called a second time.
 */
package com.zenviro.xingqiu.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ChatListActivity_ViewBinding implements Unbinder {
  private ChatListActivity target;

  private View blackIvView;

  private View relateView;

  public ChatListActivity_ViewBinding(ChatListActivity target) {
    // Searches from the window's decor view, so both ids must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ChatListActivity_ViewBinding(final ChatListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // relate has no field on the activity; this reference exists only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.relate, "method 'onClick'");
    relateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    blackIvView.setOnClickListener(null);
    blackIvView = null;
    relateView.setOnClickListener(null);
    relateView = null;
  }
}
