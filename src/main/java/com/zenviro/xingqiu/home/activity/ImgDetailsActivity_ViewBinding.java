/*
 * Binds ImgDetailsActivity's @BindView fields and its @OnClick handler. The constructor looks up
 * each id under the given root view, assigns twelve fields and gives five views a debouncing click
 * listener that forwards every tap to target.onClick. It keeps those five views so unbind can
 * detach their listeners; unbind also clears every field and may run only once per binding.
 */
package com.zenviro.xingqiu.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class ImgDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null marks the binding as already released.
   */
  private ImgDetailsActivity target;

  /**
   * These five fields keep the clickable views, including ones that have no activity field, so
   * unbind can remove their listeners.
   */
  private View view7f0a0151;

  private View view7f0a00a4;

  private View view7f0a0663;

  private View view7f0a00d2;

  private View view7f0a0165;

  /**
   * Uses the window's decor view as the root, so it must run after the layout has been inflated
   * into the window.
   */
  @UiThread
  public ImgDetailsActivity_ViewBinding(ImgDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgDetailsActivity_ViewBinding(final ImgDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when an id is missing under the root or
    // the view has another type. A layout change that drops or retypes any of these ids therefore
    // fails here, at bind time.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", AppCompatImageView.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.imageOne, "field 'imageOne'", YLCircleImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.hdIv = Utils.findRequiredViewAsType(source, R.id.hdIv, "field 'hdIv'", YLCircleImageView.class);
    target.hdIv_Two = Utils.findRequiredViewAsType(source, R.id.hdIv_Two, "field 'hdIv_Two'", YLCircleImageView.class);
    target.imgIv_preview = Utils.findRequiredViewAsType(source, R.id.imgIv_preview, "field 'imgIv_preview'", AppCompatImageView.class);
    target.nameTv_preview = Utils.findRequiredViewAsType(source, R.id.nameTv_preview, "field 'nameTv_preview'", AppCompatTextView.class);
    target.imgBgIv_preview = Utils.findRequiredViewAsType(source, R.id.imgBgIv_preview, "field 'imgBgIv_preview'", AppCompatImageView.class);
    // deleteIv is both a field and a click source, so it is looked up once, cast for the field,
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.deleteIv, "field 'deleteIv'", AppCompatImageView.class);
    view7f0a0151 = view;
    // The debouncing listener drops further clicks until the main thread has finished handling the
    // current one, so a double tap does not open, for example, two share screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRelate_preview = Utils.findRequiredViewAsType(source, R.id.imgRelate_preview, "field 'imgRelate_preview'", RelativeLayout.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLinear, "method 'onClick'");
    view7f0a0663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLinear, "method 'onClick'");
    view7f0a00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadIv, "method 'onClick'");
    view7f0a0165 = view;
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
    ImgDetailsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imageOne = null;
    target.contentTv = null;
    target.nameTv = null;
    target.hdIv = null;
    target.hdIv_Two = null;
    target.imgIv_preview = null;
    target.nameTv_preview = null;
    target.imgBgIv_preview = null;
    target.deleteIv = null;
    target.imgRelate_preview = null;
    target.iv_qr_code = null;

    // Removing the listeners stops the released views from calling into the activity after
    // unbinding.
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a0663.setOnClickListener(null);
    view7f0a0663 = null;
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
  }
}
