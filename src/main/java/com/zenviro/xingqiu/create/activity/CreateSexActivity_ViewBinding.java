/*
 * Connects a CreateSexActivity to its layout. It stores recyclerView and headIv in the activity.
 * It gives headIv, blackIv and startLinear debouncing click listeners that forward to the
 * activity's onClick(View), which tells them apart by view id. unbind() clears the fields and
 * listeners and works only once.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class CreateSexActivity_ViewBinding implements Unbinder {
  private CreateSexActivity target;

  /**
   * These references exist so unbind() can remove the listeners later.
   */
  private View headIvView;

  private View blackIvView;

  private View startLinearView;

  @UiThread
  public CreateSexActivity_ViewBinding(CreateSexActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSexActivity_ViewBinding(final CreateSexActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // headIv is found once and serves both as a field, cast to YLCircleImageView, and as a click
    // target. The description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.headIv, "field 'headIv' and method 'onClick'");
    target.headIv = Utils.castView(view, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startLinear, "method 'onClick'");
    startLinearView = view;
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
    CreateSexActivity target = this.target;
    // Nulling target right after this check makes any repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.headIv = null;

    headIvView.setOnClickListener(null);
    headIvView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    startLinearView.setOnClickListener(null);
    startLinearView = null;
  }
}
