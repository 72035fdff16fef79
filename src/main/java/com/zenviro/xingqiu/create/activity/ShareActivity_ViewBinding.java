/*
 * Connects a ShareActivity to its layout. It looks up the tab strip and the share view and stores
 * them in the activity's fields, then attaches a debouncing click listener to each of twelve
 * views, and every listener forwards to shareClick. The binding keeps its own references to those
 * twelve views and to the activity, because unbind needs them to detach the listeners and clear
 * the fields. Construct it once the activity's content view is set, and call unbind at most once,
 * since a second call throws.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.view.ShareView;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind reads it to detect a repeated call and then sets it to null.
   */
  private ShareActivity target;

  /**
   * Each of these twelve fields keeps one clicked view so unbind can remove the listener set on
   * it; they are written once in the constructor and nulled in unbind.
   */
  private View view2131297029;

  private View view2131296878;

  private View view2131296390;

  private View view2131296868;

  private View view2131296874;

  private View view2131296876;

  private View view2131296865;

  private View view2131296877;

  private View view2131296867;

  private View view2131296873;

  private View view2131296875;

  private View view2131296389;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception carrying the quoted description if the view
    // is absent or is not a TabLayout, so a layout change that drops this view breaks binding
    // rather than leaving mTab null.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'mTab'", TabLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", ShareView.class);
    // All twelve views share one handler, so shareClick receives the clicked view and must tell
    // the buttons apart by it; the local variable is reused for each lookup.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'shareClick'");
    view2131297029 = view;
    // The debouncing listener drops a click that arrives while an earlier click's reset is still
    // pending on the main thread, which keeps a double tap from calling shareClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_w, "method 'shareClick'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms, "method 'shareClick'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends_w, "method 'shareClick'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_w, "method 'shareClick'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina_w, "method 'shareClick'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_exit, "method 'shareClick'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'shareClick'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'shareClick'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'shareClick'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'shareClick'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_down, "method 'shareClick'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.shareView = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captures the activity.
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
