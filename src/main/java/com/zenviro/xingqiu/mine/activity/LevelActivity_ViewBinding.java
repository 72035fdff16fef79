/*
 * Binds LevelActivity's five view fields from the layout and sends clicks on blackIv to the
 * activity's onClick. unbind clears those fields and that listener, and it throws if run a second
 * time.
 */
package com.zenviro.xingqiu.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  private View view7f0a00a4;

  public LevelActivity_ViewBinding(LevelActivity target) {
    // Uses the decor view as the search root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    this.target = target;

    View view;
    // If any of these ids is missing from the layout, or belongs to a view of another class, the
    // lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
    target.showIdTv = Utils.findRequiredViewAsType(source, R.id.showIdTv, "field 'showIdTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LevelActivity target = this.target;
    // target doubles as the already-unbound marker: null means unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.noDataRelate = null;
    target.showIdTv = null;

    // Detaching the listener stops later clicks from reaching an activity that is being torn down.
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
  }
}
