/*
 * Binds the call guide screen's views to fields on a CallGuideActivity and routes taps on its
 * connect and hang-up containers to that activity's single onClick method. The constructor must
 * run once the activity's layout is in place, and unbind undoes it: it clears the activity's
 * fields and detaches both click listeners.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class CallGuideActivity_ViewBinding implements Unbinder {
  private CallGuideActivity target;

  private View connectLinearView;

  private View hangUpLinearView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * content layout; a missing id makes the required lookup throw.
   */
  public CallGuideActivity_ViewBinding(CallGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallGuideActivity_ViewBinding(final CallGuideActivity target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    View view;
    // A single lookup serves both the connectLinear field and the click handler, and the view is
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.connectLinear, "field 'connectLinear' and method 'onClick'");
    target.connectLinear = Utils.castView(view, R.id.connectLinear, "field 'connectLinear'", LinearLayout.class);
    connectLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", AppCompatTextView.class);
    // The hang-up container is not stored on the activity; it is held only here so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.hangUpLinear, "method 'onClick'");
    hangUpLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallGuideActivity target = this.target;
    // Clearing target before the fields makes any second unbind call throw rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.connectLinear = null;
    target.textTv = null;

    connectLinearView.setOnClickListener(null);
    connectLinearView = null;
    hangUpLinearView.setOnClickListener(null);
    hangUpLinearView = null;
  }
}
