/*
 * Connects CreateListActivity to its layout. It finds the list and the refresh layout under a root
 * view and stores them in the activity's fields. It sends taps on the back icon and the top number
 * text to the activity's onClick through debouncing listeners. unbind clears the fields and
 * removes both listeners.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CreateListActivity_ViewBinding implements Unbinder {
  private CreateListActivity target;

  private View blackIvView;

  private View topNumberTvView;

  @UiThread
  public CreateListActivity_ViewBinding(CreateListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateListActivity_ViewBinding(final CreateListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topNumberTv, "method 'onClick'");
    // Both clickable views are kept so that unbind can remove their listeners.
    topNumberTvView = view;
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
    CreateListActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    blackIvView.setOnClickListener(null);
    blackIvView = null;
    topNumberTvView.setOnClickListener(null);
    topNumberTvView = null;
  }
}
