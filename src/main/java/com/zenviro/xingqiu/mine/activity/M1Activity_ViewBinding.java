/*
 * Binds M1Activity's six view fields from the layout and routes clicks on blackIv and btnTv to the
 * activity's onClick, which tells them apart by id. The two clickable views are kept in fields
 * only so unbind can remove their listeners. unbind then nulls every bound field, and it throws if
 * it has already run.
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

public class M1Activity_ViewBinding implements Unbinder {
  private M1Activity target;

  private View view7f0a00a4;

  private View view7f0a00be;

  public M1Activity_ViewBinding(M1Activity target) {
    // The decor view is the search root, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public M1Activity_ViewBinding(final M1Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view's class differs, so activity_m1 must
    // contain all six views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
    target.activity_tileTv = Utils.findRequiredViewAsType(source, R.id.activity_tileTv, "field 'activity_tileTv'", AppCompatTextView.class);
    target.showIdTv = Utils.findRequiredViewAsType(source, R.id.showIdTv, "field 'showIdTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTv, "method 'onClick'");
    view7f0a00be = view;
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicks, so a double tap on btnTv opens InviteActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    M1Activity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.noDataRelate = null;
    target.activity_tileTv = null;
    target.showIdTv = null;

    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
  }
}
