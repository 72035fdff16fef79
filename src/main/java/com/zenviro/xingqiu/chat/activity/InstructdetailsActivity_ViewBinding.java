/*
 * Butter Knife binding for InstructdetailsActivity. It looks up the title and content views and
 * stores them in the activity's fields. It also routes clicks on the back, confirm and close views
 * to the activity's single onClick, which switches on the view id. unbind reverses this by
 * clearing the fields and listeners.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class InstructdetailsActivity_ViewBinding implements Unbinder {
  private InstructdetailsActivity target;

  private View blackIvView;

  private View btnTvView;

  private View viewCloseView;

  public InstructdetailsActivity_ViewBinding(InstructdetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InstructdetailsActivity_ViewBinding(final InstructdetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not of the given class; the quoted text names the field
    // in the error message.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so the confirm button cannot submit twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTv, "method 'onClick'");
    btnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewClose, "method 'onClick'");
    viewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InstructdetailsActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.contentTv = null;

    blackIvView.setOnClickListener(null);
    blackIvView = null;
    btnTvView.setOnClickListener(null);
    btnTvView = null;
    viewCloseView.setOnClickListener(null);
    viewCloseView = null;
  }
}
