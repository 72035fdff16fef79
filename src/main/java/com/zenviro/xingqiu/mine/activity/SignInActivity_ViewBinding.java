/*
 * Connects SignInActivity's annotated fields and click handler to the views under a given root.
 * The constructor looks up each view by id, casts it and stores it on the activity. It also
 * attaches debounced listeners to btnTV and linearView, and both call onClick. unbind reverses
 * this exactly once: it nulls the fields and detaches the two listeners.
 */
package com.zenviro.xingqiu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null doubles as the marker that bindings are already gone.
   */
  private SignInActivity target;

  /**
   * The two clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View btnTvView;

  private View linearViewView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws instead of leaving the
   * field null.
   */
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // btnTV is both a field and a click source. It is found once as a plain View, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnTV, "field 'btnTV' and method 'onClick'");
    target.btnTV = Utils.castView(view, R.id.btnTV, "field 'btnTV'", AppCompatTextView.class);
    btnTvView = view;
    // The debouncing listener ignores a click arriving before the previous one has been
    // dispatched. onClick then applies ClickUtil's own check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvLinear = Utils.findRequiredViewAsType(source, R.id.rvLinear, "field 'rvLinear'", LinearLayout.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.rewardTv, "field 'rewardTv'", AppCompatTextView.class);
    target.linearSign = Utils.findRequiredViewAsType(source, R.id.linearSign, "field 'linearSign'", LinearLayout.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", AppCompatTextView.class);
    target.total_daysTv = Utils.findRequiredViewAsType(source, R.id.total_daysTv, "field 'total_daysTv'", AppCompatTextView.class);
    // linearView is only a click source and has no field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.linearView, "method 'onClick'");
    linearViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.recyclerView = null;
    target.linear = null;
    target.linearLayout = null;
    target.btnTV = null;
    target.rvLinear = null;
    target.rewardTv = null;
    target.linearSign = null;
    target.levelTv = null;
    target.total_daysTv = null;

    // Uses the saved references, since btnTV on the activity is already null by this point.
    btnTvView.setOnClickListener(null);
    btnTvView = null;
    linearViewView.setOnClickListener(null);
    linearViewView = null;
  }
}
