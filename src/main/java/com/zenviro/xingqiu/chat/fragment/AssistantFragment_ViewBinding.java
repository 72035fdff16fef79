/*
 * Looks up AssistantFragment's grid and bottom image in the given root view and stores them on the
 * fragment; unbind clears both again. No listeners are attached here, because the fragment sets
 * the bottom image's click itself.
 */
package com.zenviro.xingqiu.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class AssistantFragment_ViewBinding implements Unbinder {
  private AssistantFragment target;

  @UiThread
  public AssistantFragment_ViewBinding(AssistantFragment target, View source) {
    this.target = target;

    // Throws with the field name if either id is missing or has a different view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bottomIv = Utils.findRequiredViewAsType(source, R.id.bottomIv, "field 'bottomIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomIv = null;
  }
}
