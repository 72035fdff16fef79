/*
 * Binds NewsFlashFragment's list, refresh layout and no-data view by id from a root view, and
 * releases them again. The constructor resolves each id with Utils.findRequiredViewAsType, which
 * throws when a view is absent or of another type. unbind drops the stored target before nulling
 * the fields, so a second call finds no target and throws IllegalStateException.
 */
package com.zenviro.xingqiu.subject.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsFlashFragment_ViewBinding implements Unbinder {
  private NewsFlashFragment target;

  @UiThread
  public NewsFlashFragment_ViewBinding(NewsFlashFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataRelate = null;
  }
}
