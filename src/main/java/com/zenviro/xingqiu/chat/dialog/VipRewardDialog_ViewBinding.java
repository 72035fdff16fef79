/*
 * Binds VipRewardDialog's four display views and its instruct text to the dialog's fields. It
 * routes clicks on the instruct text and the close icon to the dialog's onClick, and unbind clears
 * the fields and detaches both listeners.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class VipRewardDialog_ViewBinding implements Unbinder {
  private VipRewardDialog target;

  private View instructTvClickView;

  private View closeIvClickView;

  @UiThread
  public VipRewardDialog_ViewBinding(VipRewardDialog target) {
    // Looks up views in the dialog window's decor view, which holds the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRewardDialog_ViewBinding(final VipRewardDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is absent or has the wrong view type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    // instructTv is both a field and a click target, so one lookup serves both: it is cast to its
    // type and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.instructTv, "field 'instructTv' and method 'onClick'");
    target.instructTv = Utils.castView(view, R.id.instructTv, "field 'instructTv'", AppCompatTextView.class);
    instructTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // closeIv only receives clicks, so only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    closeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRewardDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.imgIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.instructTv = null;

    // The listeners are removed so later clicks cannot reach a dialog whose fields are already
    // null.
    instructTvClickView.setOnClickListener(null);
    instructTvClickView = null;
    closeIvClickView.setOnClickListener(null);
    closeIvClickView = null;
  }
}
