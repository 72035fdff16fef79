/*
 * Connects a FortuneFragment to its inflated view and later disconnects it. The constructor looks
 * up each required view, stores it in the fragment's fields and sends clicks on eight views to the
 * fragment's onClick. The constructor must run before any of the fragment's view fields are used.
 * unbind may run only once; it clears both the fields and the listeners, so neither side keeps the
 * other's views.
 */
package com.zenviro.xingqiu.fortune.fragment;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class FortuneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private FortuneFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. Apart from vipIv, these
   * views have no field on the fragment.
   */
  private View vipIvView;

  private View setUpIvView;

  private View serviceIvView;

  private View maleRelateView;

  private View femaleRelateView;

  private View timeRelateView;

  private View fortuneBtnIvView;

  private View recordIvView;

  public FortuneFragment_ViewBinding(FortuneFragment target, View source) {
    this.target = target;

    View view;
    // If a view is missing from source or has another type, these lookups throw with the quoted
    // field name in the message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.aiName = Utils.findRequiredViewAsType(source, R.id.aiName, "field 'aiName'", AppCompatTextView.class);
    target.showId = Utils.findRequiredViewAsType(source, R.id.show_Id, "field 'showId'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    // vipIv is both a field and a click target, so it is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.vipIv, "field 'vipIv' and method 'onClick'");
    target.vipIv = Utils.castView(view, R.id.vipIv, "field 'vipIv'", AppCompatImageView.class);
    vipIvView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap is
    // handled as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.maleIv = Utils.findRequiredViewAsType(source, R.id.maleIv, "field 'maleIv'", AppCompatImageView.class);
    target.femaleIv = Utils.findRequiredViewAsType(source, R.id.femaleIv, "field 'femaleIv'", AppCompatImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", AppCompatEditText.class);
    // From here on the views are click-only: each is found, kept and sent to the same onClick.
    view = Utils.findRequiredView(source, R.id.setUpIv, "method 'onClick'");
    setUpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceIv, "method 'onClick'");
    serviceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.maleRelate, "method 'onClick'");
    maleRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.femaleRelate, "method 'onClick'");
    femaleRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeRelate, "method 'onClick'");
    timeRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fortune_btnIv, "method 'onClick'");
    fortuneBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordIv, "method 'onClick'");
    recordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FortuneFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after they are gone.
    target.videoView = null;
    target.aiName = null;
    target.showId = null;
    target.content = null;
    target.vipIv = null;
    target.maleIv = null;
    target.femaleIv = null;
    target.timeTv = null;
    target.nameEt = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the fragment.
    vipIvView.setOnClickListener(null);
    vipIvView = null;
    setUpIvView.setOnClickListener(null);
    setUpIvView = null;
    serviceIvView.setOnClickListener(null);
    serviceIvView = null;
    maleRelateView.setOnClickListener(null);
    maleRelateView = null;
    femaleRelateView.setOnClickListener(null);
    femaleRelateView = null;
    timeRelateView.setOnClickListener(null);
    timeRelateView = null;
    fortuneBtnIvView.setOnClickListener(null);
    fortuneBtnIvView = null;
    recordIvView.setOnClickListener(null);
    recordIvView = null;
  }
}
