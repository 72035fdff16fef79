/*
 * Connects ActivationVipDialog's annotated fields and its click handler to views found under a
 * source view, and later undoes that link. Construction looks up the four display views and btnTv,
 * failing at once if any is missing or has the wrong type. It then routes btnTv clicks to
 * target.onClick. unbind clears every field it set and may run only once.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class ActivationVipDialog_ViewBinding implements Unbinder {
  private ActivationVipDialog target;

  /**
   * Holds btnTv so that unbind can detach the listener set on it.
   */
  private View view7f0a00be;

  public ActivationVipDialog_ViewBinding(ActivationVipDialog target) {
    // Searches the dialog window's decor view, so the dialog's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationVipDialog_ViewBinding(final ActivationVipDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    // btnTv is both a bound field and a click source, so it is looked up once and then cast to its
    // field type.
    view = Utils.findRequiredView(source, R.id.btnTv, "field 'btnTv' and method 'onClick'");
    target.btnTv = Utils.castView(view, R.id.btnTv, "field 'btnTv'", AppCompatTextView.class);
    view7f0a00be = view;
    // ButterKnife's debouncing listener drops repeated clicks on top of the dialog's own ClickUtil
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivationVipDialog target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.headIv = null;
    target.contentTv = null;
    target.btnTv = null;

    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
  }
}
