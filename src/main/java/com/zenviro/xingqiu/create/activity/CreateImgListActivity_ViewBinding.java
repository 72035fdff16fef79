/*
 * Connects CreateImgListActivity to its layout. It finds the list, refresh layout, scroll view and
 * no-data view under a root view and stores them in the activity's fields. It sends taps on the
 * back icon to the activity's onClick through a debouncing listener. unbind reverses all of this.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CreateImgListActivity_ViewBinding implements Unbinder {
  private CreateImgListActivity target;

  private View blackIvView;

  @UiThread
  public CreateImgListActivity_ViewBinding(CreateImgListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateImgListActivity_ViewBinding(final CreateImgListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or has another view type,
    // instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    // The view is kept so that unbind can remove its listener later.
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateImgListActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.noDataRelate = null;

    blackIvView.setOnClickListener(null);
    blackIvView = null;
  }
}
