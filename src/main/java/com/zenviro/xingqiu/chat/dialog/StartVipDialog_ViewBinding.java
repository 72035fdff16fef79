/*
 * Hooks the two buttons of StartVipDialog to its onClick method and removes those hooks again. The
 * constructor finds each view by id, keeps it in a field and sets a debouncing listener that
 * forwards the clicked view, while unbind clears both listeners and may run only once.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class StartVipDialog_ViewBinding implements Unbinder {
  private StartVipDialog target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View closeIvView;

  private View relateBtnView;

  @UiThread
  public StartVipDialog_ViewBinding(StartVipDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so its content must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartVipDialog_ViewBinding(final StartVipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    closeIvView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, before the dialog's
    // own ClickUtil check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateBtn, "method 'onClick'");
    relateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    relateBtnView.setOnClickListener(null);
    relateBtnView = null;
  }
}
