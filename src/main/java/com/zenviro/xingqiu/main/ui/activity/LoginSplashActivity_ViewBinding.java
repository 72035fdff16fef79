/*
 * Wires LoginSplashActivity's loginTv to its onClick method. The constructor finds the view under
 * source and attaches a DebouncingOnClickListener that forwards taps to target.onClick. It keeps
 * the view so that unbind can detach the listener and clear both references.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class LoginSplashActivity_ViewBinding implements Unbinder {
  private LoginSplashActivity target;

  private View loginTv;

  public LoginSplashActivity_ViewBinding(LoginSplashActivity target) {
    // Searches the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSplashActivity_ViewBinding(final LoginSplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginTv, "method 'onClick'");
    loginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSplashActivity target = this.target;
    // A null target marks an instance that is already unbound, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    loginTv.setOnClickListener(null);
    loginTv = null;
  }
}
