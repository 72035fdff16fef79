/*
 * Wires a ShareImgActivity to its views. Five fields, including the imgRelate container that the
 * activity snapshots, are looked up and assigned, and twelve views get debouncing click listeners
 * that all call onClick with the clicked view. Lookups start from the supplied source view, or
 * from the window's decor view in the one-argument constructor, so the activity's content must be
 * set first. The binding holds the activity and the twelve clickable views until unbind, which
 * detaches each listener and nulls the activity's fields; a second unbind throws.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ShareImgActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound state: null means unbind has already run.
   */
  private ShareImgActivity target;

  /**
   * Kept only so unbind can reach the same twelve views and clear their listeners.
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

  public ShareImgActivity_ViewBinding(ShareImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final parameter lets each anonymous listener call back into the activity.
   */
  public ShareImgActivity_ViewBinding(final ShareImgActivity target, View source) {
    this.target = target;

    View view;
    // Each field lookup throws with its quoted description if the id is missing from the layout or
    // the view has a different class, so onContentReady can rely on all five fields being
    // non-null.
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", AppCompatImageView.class);
    target.imgBgIv = Utils.findRequiredViewAsType(source, R.id.imgBgIv, "field 'imgBgIv'", AppCompatImageView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", AppCompatImageView.class);
    target.imgRelate = Utils.findRequiredViewAsType(source, R.id.imgRelate, "field 'imgRelate'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    // tv_view_more, like every clicked view here, goes to the single onClick method, whose switch
    // on the view id decides between sharing, finishing, and going back with an animation.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'onClick'");
    view2131297029 = view;
    // With debouncing, a rapid second tap that arrives before the first tap's reset runs on the
    // main thread is ignored, so a quick burst of taps starts only one snapshot and one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_w, "method 'onClick'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms, "method 'onClick'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends_w, "method 'onClick'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_w, "method 'onClick'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina_w, "method 'onClick'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_exit, "method 'onClick'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'onClick'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'onClick'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_down, "method 'onClick'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are cleared, so an exception partway through still
    // leaves this binding marked as unbound.
    this.target = null;

    // After this the activity's view fields are null, so any of its methods that touch them must
    // not run later.
    target.iv_qr_code = null;
    target.imgBgIv = null;
    target.imgIv = null;
    target.imgRelate = null;
    target.nameTv = null;

    // Each clickable view drops its listener, so a view that outlives the activity no longer holds
    // the listener that captures it.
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
