/*
 * Binds a SendGiftFragment's list and empty-state views from an inflated layout and releases them
 * again. The constructor must run before unbind, and unbind may run only once per binding.
 */
package com.zenviro.xingqiu.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class SendGiftFragment_ViewBinding implements Unbinder {
  private SendGiftFragment target;

  @UiThread
  public SendGiftFragment_ViewBinding(SendGiftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here, at bind time, if the layout lacks the id, so a renamed or
    // removed view shows up at once instead of as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGiftFragment target = this.target;
    // A second unbind finds target already null and throws. Clearing the field before nulling the
    // views is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataRelate = null;
  }
}
