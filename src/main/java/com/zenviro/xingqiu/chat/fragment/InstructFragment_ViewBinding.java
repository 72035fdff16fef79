/*
 * Binds InstructFragment's recyclerView from the given view and clears it again on unbind().
 */
package com.zenviro.xingqiu.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class InstructFragment_ViewBinding implements Unbinder {
  private InstructFragment target;

  @UiThread
  public InstructFragment_ViewBinding(InstructFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException when the layout has no view with that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of running again.
    this.target = null;

    target.recyclerView = null;
  }
}
