/*
 * Connects UserActivity's annotated fields and click handler to the views under a given root. The
 * constructor looks up each required view by id and assigns the six fields. It also gives the five
 * clickable rows a debounced listener that forwards to target.onClick, and keeps those row views
 * so unbind() can detach them. unbind() clears the fields, removes the listeners and drops target,
 * and a second call throws IllegalStateException.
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

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind is detected.
   */
  private UserActivity target;

  /**
   * Click views kept only so unbind() can remove their listeners.
   */
  private View relatePhoneClick;

  private View blackIvClick;

  private View relateWatchClick;

  private View relateHeadClick;

  private View relateNameClick;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has another type; the quoted text names the
    // field in the message.
    target.hearImg = Utils.findRequiredViewAsType(source, R.id.hearImg, "field 'hearImg'", YLCircleImageView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", AppCompatTextView.class);
    target.watchTv = Utils.findRequiredViewAsType(source, R.id.watchTv, "field 'watchTv'", AppCompatTextView.class);
    // relatePhone is both a field and a click target, so it is looked up once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.relatePhone, "field 'relatePhone' and method 'onClick'");
    target.relatePhone = Utils.castView(view, R.id.relatePhone, "field 'relatePhone'", RelativeLayout.class);
    relatePhoneClick = view;
    // Debouncing drops clicks that follow too soon after one already handled, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    // blackIv, relateWatch, relateHead and relateName are click-only, so no field is set for them.
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateWatch, "method 'onClick'");
    relateWatchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateHead, "method 'onClick'");
    relateHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateName, "method 'onClick'");
    relateNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hearImg = null;
    target.idTv = null;
    target.watchTv = null;
    target.relatePhone = null;
    target.phoneTv = null;
    target.nameTv = null;

    // Detaching listeners stops clicks from reaching the old target after unbind.
    relatePhoneClick.setOnClickListener(null);
    relatePhoneClick = null;
    blackIvClick.setOnClickListener(null);
    blackIvClick = null;
    relateWatchClick.setOnClickListener(null);
    relateWatchClick = null;
    relateHeadClick.setOnClickListener(null);
    relateHeadClick = null;
    relateNameClick.setOnClickListener(null);
    relateNameClick = null;
  }
}
