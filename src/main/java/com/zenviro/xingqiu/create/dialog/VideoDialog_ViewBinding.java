/*
 * Attaches debounced click listeners for the fastTv, buttonLinear and linear views of a
 * VideoDialog, each forwarding the tapped view to VideoDialog.onClick, which tells them apart by
 * id. No views are stored on the dialog itself, so unbind only has to detach the three listeners
 * and drop its own references.
 */
package com.zenviro.xingqiu.create.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class VideoDialog_ViewBinding implements Unbinder {
  private VideoDialog target;

  private View fastTvView;

  private View buttonLinearView;

  private View linearView;

  public VideoDialog_ViewBinding(VideoDialog target) {
    // Looks the ids up across the dialog's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDialog_ViewBinding(final VideoDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, with the quoted method name in the error message.
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLinear, "method 'onClick'");
    buttonLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first means a repeated unbind throws here rather than calling
    // setOnClickListener on view references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fastTvView.setOnClickListener(null);
    fastTvView = null;
    buttonLinearView.setOnClickListener(null);
    buttonLinearView = null;
    linearView.setOnClickListener(null);
    linearView = null;
  }
}
