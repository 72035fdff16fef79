/*
 * Wires an UnlockDialog to its layout: the constructor looks up four views by id and stores them
 * in the dialog's fields, then attaches debounced click listeners to the fastTv and linearLayout
 * views that forward the tapped view to the dialog's onClick. unbind reverses this by clearing
 * those fields and listeners, and may run only once per binding.
 */
package com.zenviro.xingqiu.create.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class UnlockDialog_ViewBinding implements Unbinder {
  private UnlockDialog target;

  private View fastTvView;

  private View linearLayoutView;

  public UnlockDialog_ViewBinding(UnlockDialog target) {
    // Searches the dialog's whole window through its decor view, so every id looked up below must
    // exist somewhere in the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  public UnlockDialog_ViewBinding(final UnlockDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type; the quoted
    // text names the field or method in that error.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linearLayout is a different id from the linear view stored in target.linear above; only
    // linearLayout gets a click listener.
    view = Utils.findRequiredView(source, R.id.linearLayout, "method 'onClick'");
    linearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnlockDialog target = this.target;
    // Clearing target before anything else makes a second call fail here instead of touching views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.titleTv = null;
    target.linear = null;
    target.coinTv = null;

    fastTvView.setOnClickListener(null);
    fastTvView = null;
    linearLayoutView.setOnClickListener(null);
    linearLayoutView = null;
  }
}
