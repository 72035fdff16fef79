/*
 * Wires AboutActivity's views and click handlers by resource id, and undoes that wiring on unbind.
 * The constructor looks up each view in the given root and assigns the two text fields on the
 * activity. It keeps a private reference to every clickable view and attaches a debounced listener
 * that forwards to AboutActivity.onClick. unbind clears all of these in one pass.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View officialEmailTvView;

  private View blackIvView;

  private View relateView;

  private View officialEmailTopTvView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the activity's window decor view is searched, so this form must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.versionCodeTv = Utils.findRequiredViewAsType(source, R.id.versionCodeTv, "field 'versionCodeTv'", AppCompatTextView.class);
    // Fetched once as a plain View so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.official_emailTv, "field 'official_emailTv' and method 'onClick'");
    target.official_emailTv = Utils.castView(view, R.id.official_emailTv, "field 'official_emailTv'", AppCompatTextView.class);
    officialEmailTvView = view;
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
    // relate is bound only for clicks; it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.relate, "method 'onClick'");
    relateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_emailTopTv, "method 'onClick'");
    officialEmailTopTvView = view;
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
    AboutActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionCodeTv = null;
    target.official_emailTv = null;

    officialEmailTvView.setOnClickListener(null);
    officialEmailTvView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    relateView.setOnClickListener(null);
    relateView = null;
    officialEmailTopTvView.setOnClickListener(null);
    officialEmailTopTvView = null;
  }
}
