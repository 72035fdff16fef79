/*
 * Connects DownloadDialog's layout to its fields and click handler. The constructor finds coinTv
 * and four clickable views, then sends every tap on them to the one onClick(View) method. unbind
 * undoes all of this exactly once.
 */
package com.zenviro.xingqiu.home.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  /**
   * The four view references are kept only so unbind can detach their listeners later.
   */
  private View fastTv;

  private View previewTv;

  private View hdLinear;

  private View linear;

  public DownloadDialog_ViewBinding(DownloadDialog target) {
    // Searches the dialog window's decor view. The dialog's content must already be set, because
    // each required lookup throws if its view is missing.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
    this.target = target;

    // Throws if coinTv is absent from the layout or is not an AppCompatTextView.
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTv = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick, and ClickUtil
    // then filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previewTv, "method 'onClick'");
    previewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hdLinear, "method 'onClick'");
    hdLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    linear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadDialog target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinTv = null;

    // Removing the listeners drops their reference to the dialog, so the dialog can be
    // garbage-collected once it is dismissed.
    fastTv.setOnClickListener(null);
    fastTv = null;
    previewTv.setOnClickListener(null);
    previewTv = null;
    hdLinear.setOnClickListener(null);
    hdLinear = null;
    linear.setOnClickListener(null);
    linear = null;
  }
}
