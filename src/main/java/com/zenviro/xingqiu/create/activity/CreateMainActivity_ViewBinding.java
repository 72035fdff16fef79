/*
 * Binds the main create screen's views to CreateMainActivity. The constructor looks up nine views
 * by id under the given root and stores the vipIv image in the activity's field. It routes every
 * click to the activity's single onClick(View) through debounced listeners. It keeps each view it
 * touched so that unbind() can detach the listeners and drop both the views and the activity
 * reference. Binding happens once in the constructor, and unbind may run only once.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CreateMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private CreateMainActivity target;

  /**
   * Each *View field holds a view whose click listener was set, so unbind() can clear it without
   * looking the id up again.
   */
  private View vipIvView;

  private View createAiIvView;

  private View createHeadIvView;

  private View createSexIvView;

  private View setUpIvView;

  private View serviceIvView;

  private View createImgIvView;

  private View listIvView;

  private View blackIvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  @UiThread
  public CreateMainActivity_ViewBinding(CreateMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMainActivity_ViewBinding(final CreateMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, so a layout change that drops an id fails at bind time rather than at click
    // time.
    view = Utils.findRequiredView(source, R.id.vipIv, "field 'vipIv' and method 'onClick'");
    target.vipIv = Utils.castView(view, R.id.vipIv, "field 'vipIv'", AppCompatImageView.class);
    vipIvView = view;
    // Debounced so a rapid second tap does not run onClick twice. onClick receives the clicked
    // view and tells the buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining eight views are bound for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.createAiIv, "method 'onClick'");
    createAiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.createHeadIv, "method 'onClick'");
    createHeadIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.createSexIv, "method 'onClick'");
    createSexIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setUpIv, "method 'onClick'");
    setUpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceIv, "method 'onClick'");
    serviceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.createImgIv, "method 'onClick'");
    createImgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.listIv, "method 'onClick'");
    listIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMainActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only vipIv was written into the activity, so it is the only activity field to clear.
    target.vipIv = null;

    // The anonymous listeners capture the final target parameter, so removing them stops the views
    // from holding the activity.
    vipIvView.setOnClickListener(null);
    vipIvView = null;
    createAiIvView.setOnClickListener(null);
    createAiIvView = null;
    createHeadIvView.setOnClickListener(null);
    createHeadIvView = null;
    createSexIvView.setOnClickListener(null);
    createSexIvView = null;
    setUpIvView.setOnClickListener(null);
    setUpIvView = null;
    serviceIvView.setOnClickListener(null);
    serviceIvView = null;
    createImgIvView.setOnClickListener(null);
    createImgIvView = null;
    listIvView.setOnClickListener(null);
    listIvView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
  }
}
