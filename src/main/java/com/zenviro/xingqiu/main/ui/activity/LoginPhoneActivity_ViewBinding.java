/*
 * Binds LoginPhoneActivity's views and clicks from a root view and undoes that in unbind. The
 * constructor looks up phoneEt and checkIv into the activity's fields and attaches a debouncing
 * listener to six views, all forwarding to the activity's onClick. Each clicked view is kept in a
 * field so unbind can later remove its listener and drop the reference. unbind may run only once
 * per binding.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View view7f0a00fa;

  private View view7f0a0508;

  private View view7f0a04e1;

  private View view7f0a09cb;

  private View view7f0a05c1;

  private View view7f0a00a5;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail when the id is absent from source, so the layout must contain
    // every bound id.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", AppCompatEditText.class);
    // checkIv is both a field and a click source, so the one lookup is cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.checkIv, "field 'checkIv' and method 'onClick'");
    target.checkIv = Utils.castView(view, R.id.checkIv, "field 'checkIv'", AppCompatImageView.class);
    view7f0a00fa = view;
    // DebouncingOnClickListener suppresses clicks repeated in quick succession, so a fast double
    // tap on loginTv reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTv, "method 'onClick'");
    view7f0a0508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    view7f0a04e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyiIv, "method 'onClick'");
    view7f0a09cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyIv, "method 'onClick'");
    view7f0a05c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackIv_Three, "method 'onClick'");
    view7f0a00a5 = view;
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
    LoginPhoneActivity target = this.target;
    // target is cleared first, so a second call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.checkIv = null;

    // Removing each listener stops the views from keeping a path back to the activity's onClick.
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a0508.setOnClickListener(null);
    view7f0a0508 = null;
    view7f0a04e1.setOnClickListener(null);
    view7f0a04e1 = null;
    view7f0a09cb.setOnClickListener(null);
    view7f0a09cb = null;
    view7f0a05c1.setOnClickListener(null);
    view7f0a05c1 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}
