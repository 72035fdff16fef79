/*
 * Connects SavePictureActivity's fields to the views in its layout and routes taps on six views to
 * its onClick. The constructor looks up each view by id, assigns ten fields, and keeps the six
 * clickable views so unbind can detach their listeners. Each listener is a
 * DebouncingOnClickListener, which drops any tap arriving before the main thread has run the
 * re-enable step posted by the previous accepted tap. unbind clears the fields and listeners so
 * the activity's view references are released.
 */
package com.zenviro.xingqiu.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class SavePictureActivity_ViewBinding implements Unbinder {
  private SavePictureActivity target;

  private View rightIvView;

  private View shareLinearView;

  private View downloadLinearView;

  private View blackIvView;

  private View againIvView;

  private View preservationIvView;

  /**
   * Uses the window's decor view as the search root, so any view id in the activity's window can
   * be found.
   */
  public SavePictureActivity_ViewBinding(SavePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SavePictureActivity_ViewBinding(final SavePictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException carrying the given description if the id
    // is missing or the view has another type.
    target.imgBgIv = Utils.findRequiredViewAsType(source, R.id.imgBgIv, "field 'imgBgIv'", AppCompatImageView.class);
    target.imgBgIv_share = Utils.findRequiredViewAsType(source, R.id.imgBgIv_share, "field 'imgBgIv_share'", AppCompatImageView.class);
    // rightIv is both a field and a click target, so it is found untyped, then cast, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onClick'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", AppCompatImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.contentTv_share = Utils.findRequiredViewAsType(source, R.id.contentTv_share, "field 'contentTv_share'", AppCompatTextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", AppCompatImageView.class);
    target.headIv_share = Utils.findRequiredViewAsType(source, R.id.headIv_share, "field 'headIv_share'", AppCompatImageView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", AppCompatImageView.class);
    target.relateShare = Utils.findRequiredViewAsType(source, R.id.relateShare, "field 'relateShare'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    // The remaining five views get click listeners only and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.shareLinear, "method 'onClick'");
    shareLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadLinear, "method 'onClick'");
    downloadLinearView = view;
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
    view = Utils.findRequiredView(source, R.id.againIv, "method 'onClick'");
    againIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preservationIv, "method 'onClick'");
    preservationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SavePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBgIv = null;
    target.imgBgIv_share = null;
    target.rightIv = null;
    target.contentTv = null;
    target.contentTv_share = null;
    target.headIv = null;
    target.headIv_share = null;
    target.iv_qr_code = null;
    target.relateShare = null;
    target.nameTv = null;

    rightIvView.setOnClickListener(null);
    rightIvView = null;
    shareLinearView.setOnClickListener(null);
    shareLinearView = null;
    downloadLinearView.setOnClickListener(null);
    downloadLinearView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    againIvView.setOnClickListener(null);
    againIvView = null;
    preservationIvView.setOnClickListener(null);
    preservationIvView = null;
  }
}
