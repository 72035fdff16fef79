/*
 * Wires ShareImgActivity to its layout. The constructor looks up each bound view in the source
 * view and stores it in the activity's fields. It then attaches click listeners to the five
 * buttons, and all five forward to ShareImgActivity.onClick. unbind undoes this by clearing the
 * fields and detaching the listeners, and it can succeed only once per binding.
 */
package com.zenviro.xingqiu.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ShareImgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings were already cleared.
   */
  private ShareImgActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners later.
   */
  private View btnImgDownView;

  private View shareExitView;

  private View shareWechatView;

  private View shareFriendsView;

  private View shareQqView;

  @UiThread
  public ShareImgActivity_ViewBinding(ShareImgActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareImgActivity_ViewBinding(final ShareImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. A layout
    // change that drops or retypes one of these views therefore fails here at bind time.
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.contentTv_share = Utils.findRequiredViewAsType(source, R.id.contentTv_share, "field 'contentTv_share'", AppCompatTextView.class);
    target.headIv_share = Utils.findRequiredViewAsType(source, R.id.headIv_share, "field 'headIv_share'", AppCompatImageView.class);
    target.relateShare = Utils.findRequiredViewAsType(source, R.id.relateShare, "field 'relateShare'", RelativeLayout.class);
    target.imgBgIv = Utils.findRequiredViewAsType(source, R.id.imgBgIv, "field 'imgBgIv'", AppCompatImageView.class);
    target.imgBgIvTwo = Utils.findRequiredViewAsType(source, R.id.imgBgIvTwo, "field 'imgBgIvTwo'", AppCompatImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.imgRelate = Utils.findRequiredViewAsType(source, R.id.imgRelate, "field 'imgRelate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_img_down, "method 'onClick'");
    btnImgDownView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every button routes to the same onClick, which then tells them apart by view id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_exit, "method 'onClick'");
    shareExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'onClick'");
    shareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImgActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;
    target.nameTv = null;
    target.contentTv_share = null;
    target.headIv_share = null;
    target.relateShare = null;
    target.imgBgIv = null;
    target.imgBgIvTwo = null;
    target.scrollView = null;
    target.imgRelate = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous listener classes.
    btnImgDownView.setOnClickListener(null);
    btnImgDownView = null;
    shareExitView.setOnClickListener(null);
    shareExitView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareFriendsView.setOnClickListener(null);
    shareFriendsView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
  }
}
