/*
 * Connects a MineTablayout to its child views. The constructor looks up chatTv and paintingTv in
 * source, stores them in the target's fields, and attaches debounced click listeners that forward
 * to target.onClick. unbind undoes all of this. This class keeps its own references to both views
 * so that unbind can still detach the listeners after the target's fields are cleared.
 */
package com.zenviro.xingqiu.common.ui.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class MineTablayout_ViewBinding implements Unbinder {
  private MineTablayout target;

  private View chatTvView;

  private View paintingTvView;

  /**
   * The single-argument form uses the target itself as the view tree to search.
   */
  public MineTablayout_ViewBinding(MineTablayout target) {
    this(target, target);
  }

  public MineTablayout_ViewBinding(final MineTablayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the message names the field and
    // method; castView throws if the view is not an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.chatTv, "field 'chatTv' and method 'onClick'");
    target.chatTv = Utils.castView(view, R.id.chatTv, "field 'chatTv'", AppCompatTextView.class);
    chatTvView = view;
    // The debouncing listener ignores a click that follows too closely after an earlier one, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.paintingTv, "field 'paintingTv' and method 'onClick'");
    target.paintingTv = Utils.castView(view, R.id.paintingTv, "field 'paintingTv'", AppCompatTextView.class);
    paintingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineTablayout target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTv = null;
    target.paintingTv = null;

    // The listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    paintingTvView.setOnClickListener(null);
    paintingTvView = null;
  }
}
