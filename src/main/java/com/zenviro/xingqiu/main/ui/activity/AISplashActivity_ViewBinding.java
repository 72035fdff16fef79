/*
 * Binds AISplashActivity's video surface and text view to its fields and sends clicks on the skip
 * button and the root layout to its onClick. It keeps those two views so that unbind can remove
 * their listeners and null the fields, once only.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.view.VideoSurfaceView;

public class AISplashActivity_ViewBinding implements Unbinder {
  private AISplashActivity target;

  private View skipIvView;

  private View rootLayoutView;

  /**
   * This form binds against the window's decor view, so the activity's layout must already be set
   * when it is called.
   */
  @UiThread
  public AISplashActivity_ViewBinding(AISplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AISplashActivity_ViewBinding(final AISplashActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.video_surface_view, "field 'surfaceView'", VideoSurfaceView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    // skipIv and rootLayout have no field in the activity, so the view is only looked up and kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.skipIv, "method 'onClick'");
    skipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClick'");
    rootLayoutView = view;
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
    AISplashActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.contentTv = null;

    skipIvView.setOnClickListener(null);
    skipIvView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
