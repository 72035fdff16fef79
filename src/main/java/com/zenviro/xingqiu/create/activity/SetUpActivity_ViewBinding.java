/*
 * Connects SetUpActivity's views to its fields and its click handler. The constructor looks up
 * each required view in the source view, casts three of them into the activity's fields, and gives
 * ten views a debouncing listener that passes the clicked view to target.onClick. The ten view
 * references are kept only so that unbind can remove those listeners. unbind clears the fields and
 * listeners and works only once, because a second call finds target null and throws.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null then marks the binding as already cleared.
   */
  private SetUpActivity target;

  private View loginOutRelateView;

  private View pushRelateView;

  private View relateXyView;

  private View relateYsView;

  private View blackIvView;

  private View relateCacheView;

  private View aboutRelateView;

  private View relateServiceView;

  private View relateCleanView;

  private View relateUserView;

  /**
   * Uses the window's decor view as the search root, so each bound id must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws with a message that includes the description
    // string, so a layout without cacheTv fails here instead of leaving a null field.
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cacheTv, "field 'cacheTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.loginOutRelate, "field 'loginOutRelate' and method 'onClick'");
    // castView checks that the view is a RelativeLayout; a view of another class throws here.
    target.loginOutRelate = Utils.castView(view, R.id.loginOutRelate, "field 'loginOutRelate'", RelativeLayout.class);
    loginOutRelateView = view;
    // The debouncing listener ignores a click that arrives before its re-enable step has run after
    // the previous click, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pushRelate, "field 'pushRelate' and method 'onClick'");
    target.pushRelate = Utils.castView(view, R.id.pushRelate, "field 'pushRelate'", RelativeLayout.class);
    pushRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views bound only for clicks are never stored in the activity; this field exists only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.relateXy, "method 'onClick'");
    relateXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateYs, "method 'onClick'");
    relateYsView = view;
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
    view = Utils.findRequiredView(source, R.id.relateCache, "method 'onClick'");
    relateCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutRelate, "method 'onClick'");
    aboutRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateService, "method 'onClick'");
    relateServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateClean, "method 'onClick'");
    relateCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateUser, "method 'onClick'");
    relateUserView = view;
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
    SetUpActivity target = this.target;
    // Stops a second unbind from running on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields sees null.
    target.cacheTv = null;
    target.loginOutRelate = null;
    target.pushRelate = null;

    // Removing each listener drops the reference to the activity that the view held through its
    // anonymous listener.
    loginOutRelateView.setOnClickListener(null);
    loginOutRelateView = null;
    pushRelateView.setOnClickListener(null);
    pushRelateView = null;
    relateXyView.setOnClickListener(null);
    relateXyView = null;
    relateYsView.setOnClickListener(null);
    relateYsView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    relateCacheView.setOnClickListener(null);
    relateCacheView = null;
    aboutRelateView.setOnClickListener(null);
    aboutRelateView = null;
    relateServiceView.setOnClickListener(null);
    relateServiceView = null;
    relateCleanView.setOnClickListener(null);
    relateCleanView = null;
    relateUserView.setOnClickListener(null);
    relateUserView = null;
  }
}
