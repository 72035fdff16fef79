/*
 * Binds GoldActivity's task list and balance views and wires its blackIv_Three, relateBtn and
 * rightIv views to the single onClick, which tells them apart by ID. The constructor assigns
 * everything before any click can fire. unbind undoes each assignment and listener once, and a
 * second call throws.
 */
package com.zenviro.xingqiu.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class GoldActivity_ViewBinding implements Unbinder {
  private GoldActivity target;

  private View blackIvThreeView;

  private View relateBtnView;

  private View rightIvView;

  public GoldActivity_ViewBinding(GoldActivity target) {
    // Searching the decor view requires the activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoldActivity_ViewBinding(final GoldActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or wrong view type throws with the quoted field name, so layout changes surface
    // here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.blackIv_Three, "method 'onClick'");
    blackIvThreeView = view;
    // Clicks that arrive before the main thread re-enables the listener are dropped, so a double
    // tap on back or relateBtn acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateBtn, "method 'onClick'");
    relateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIv, "method 'onClick'");
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoldActivity target = this.target;
    // Clearing target before the views makes a repeated unbind stop at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.goldTv = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    blackIvThreeView.setOnClickListener(null);
    blackIvThreeView = null;
    relateBtnView.setOnClickListener(null);
    relateBtnView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
  }
}
