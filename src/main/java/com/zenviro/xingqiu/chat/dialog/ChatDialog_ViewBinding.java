/*
 * Links ChatDialog's four display fields to views under a source view. Clicks on fastTv,
 * buttonLinear and linear all go to the same target.onClick, which tells them apart by view id.
 * The three clickable views are kept in fields so that unbind can remove each listener and drop
 * the references. unbind also clears the dialog's fields and may run only once.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ChatDialog_ViewBinding implements Unbinder {
  private ChatDialog target;

  /**
   * Holds fastTv so that unbind can detach its listener.
   */
  private View view7f0a01ca;

  /**
   * Holds buttonLinear for the same purpose.
   */
  private View view7f0a00d2;

  /**
   * Holds linear for the same purpose.
   */
  private View view7f0a04e1;

  public ChatDialog_ViewBinding(ChatDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatDialog_ViewBinding(final ChatDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when its id is missing or the view has the
    // wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", AppCompatTextView.class);
    target.buttonTv = Utils.findRequiredViewAsType(source, R.id.buttonTv, "field 'buttonTv'", AppCompatTextView.class);
    target.videoIV = Utils.findRequiredViewAsType(source, R.id.videoIV, "field 'videoIV'", AppCompatImageView.class);
    // The three click targets have no fields in the dialog, so they only get listeners.
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    view7f0a01ca = view;
    // The debouncing listener drops repeated clicks before target.onClick applies its own
    // ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLinear, "method 'onClick'");
    view7f0a00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    view7f0a04e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatDialog target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.textTv = null;
    target.buttonTv = null;
    target.videoIV = null;

    view7f0a01ca.setOnClickListener(null);
    view7f0a01ca = null;
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
    view7f0a04e1.setOnClickListener(null);
    view7f0a04e1 = null;
  }
}
