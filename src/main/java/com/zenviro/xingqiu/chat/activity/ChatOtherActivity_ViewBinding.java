/*
 * Binds ChatOtherActivity's recyclerView field from its layout and sends debounced clicks on
 * blackIv to the activity's onClick. The constructor looks views up under the source view, by
 * default the window's decor view. unbind nulls the field, detaches the listener and throws
 * IllegalStateException if called a second time.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ChatOtherActivity_ViewBinding implements Unbinder {
  private ChatOtherActivity target;

  private View blackIvView;

  public ChatOtherActivity_ViewBinding(ChatOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatOtherActivity_ViewBinding(final ChatOtherActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // blackIv is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    blackIvView.setOnClickListener(null);
    blackIvView = null;
  }
}
