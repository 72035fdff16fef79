/*
 * Connects GoldListActivity's annotated view fields and its back-button click to views found under
 * a source view, and undoes that in unbind. The constructor assigns each field and one click
 * listener, and unbind nulls them again, so it may run only once per binding.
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

public class GoldListActivity_ViewBinding implements Unbinder {
  private GoldListActivity target;

  private View blackIvView;

  public GoldListActivity_ViewBinding(GoldListActivity target) {
    // With only the activity given, the window's decor view is searched, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public GoldListActivity_ViewBinding(final GoldListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it; a missing view or the wrong type raises
    // an exception naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
    target.showIdTv = Utils.findRequiredViewAsType(source, R.id.showIdTv, "field 'showIdTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    // Kept so that unbind can remove the click listener later.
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
    GoldListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.noDataRelate = null;
    target.showIdTv = null;

    blackIvView.setOnClickListener(null);
    blackIvView = null;
  }
}
