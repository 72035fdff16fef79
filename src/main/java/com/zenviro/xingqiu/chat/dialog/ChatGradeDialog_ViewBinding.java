/*
 * Connects ChatGradeDialog's three text fields and its click handler to views in the dialog's
 * window, and undoes that in unbind. The constructor finds each required view, stores the text
 * views in the dialog's fields, and puts a DebouncingOnClickListener on fastTv, buttonLinear and
 * linear that forwards to ChatGradeDialog.onClick. The private view fields keep those three
 * clickable views so unbind can detach their listeners later. unbind may be called only once.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ChatGradeDialog_ViewBinding implements Unbinder {
  private ChatGradeDialog target;

  private View view2131362250;

  private View view2131362002;

  private View view2131363041;

  @UiThread
  public ChatGradeDialog_ViewBinding(ChatGradeDialog target) {
    // Searches from the window's decor view, so the dialog's layout must already be in the window
    // or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGradeDialog_ViewBinding(final ChatGradeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type. A layout change that drops one of these ids therefore fails
    // here, at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", AppCompatTextView.class);
    target.buttonTv = Utils.findRequiredViewAsType(source, R.id.buttonTv, "field 'buttonTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    view2131362250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLinear, "method 'onClick'");
    view2131362002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    view2131363041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGradeDialog target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.textTv = null;
    target.buttonTv = null;

    // Clearing each listener drops the anonymous listener that captured the dialog, so these views
    // no longer reach back to it.
    view2131362250.setOnClickListener(null);
    view2131362250 = null;
    view2131362002.setOnClickListener(null);
    view2131362002 = null;
    view2131363041.setOnClickListener(null);
    view2131363041 = null;
  }
}
