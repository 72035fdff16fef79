/*
 * Connects a CreateResultActivity to its layout. The constructor looks up contentTv, titleTv and
 * scrollView and stores them in the activity's fields. It then gives blackIv, createLinear and
 * copyLinear debouncing click listeners that all call the activity's single onClick(View).
 * unbind() reverses this by clearing those fields and detaching the listeners.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CreateResultActivity_ViewBinding implements Unbinder {
  private CreateResultActivity target;

  /**
   * The clickable views are kept only so unbind() can detach their listeners; the activity holds
   * no field for them.
   */
  private View blackIvView;

  private View createLinearView;

  private View copyLinearView;

  @UiThread
  public CreateResultActivity_ViewBinding(CreateResultActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateResultActivity_ViewBinding(final CreateResultActivity target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The description text is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.createLinear, "method 'onClick'");
    createLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyLinear, "method 'onClick'");
    copyLinearView = view;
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
    CreateResultActivity target = this.target;
    // A second unbind() finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.titleTv = null;
    target.scrollView = null;

    blackIvView.setOnClickListener(null);
    blackIvView = null;
    createLinearView.setOnClickListener(null);
    createLinearView = null;
    copyLinearView.setOnClickListener(null);
    copyLinearView = null;
  }
}
