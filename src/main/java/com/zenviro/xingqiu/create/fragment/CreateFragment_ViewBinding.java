/*
 * Fills CreateFragment's recyclerView and bottomIv fields from the given root view, throwing if
 * either id is missing or has another type, and unbind sets both back to null.
 */
package com.zenviro.xingqiu.create.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CreateFragment_ViewBinding implements Unbinder {
  private CreateFragment target;

  public CreateFragment_ViewBinding(CreateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bottomIv = Utils.findRequiredViewAsType(source, R.id.bottomIv, "field 'bottomIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind throws instead of running twice.
    this.target = null;

    target.recyclerView = null;
    target.bottomIv = null;
  }
}
