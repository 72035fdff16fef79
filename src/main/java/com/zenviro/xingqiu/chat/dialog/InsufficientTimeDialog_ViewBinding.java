/*
 * Connects InsufficientTimeDialog's five view fields to views found under a root view. Clicks on
 * bottomTv, closeIv and buttonIv are routed to the dialog's single onClick method. unbind clears
 * the fields and detaches the three listeners, and it can run only once; a second call throws
 * IllegalStateException.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class InsufficientTimeDialog_ViewBinding implements Unbinder {
  private InsufficientTimeDialog target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131361970;

  private View view2131362064;

  private View view2131362001;

  public InsufficientTimeDialog_ViewBinding(InsufficientTimeDialog target) {
    // The dialog window's decor view is used as the root, so the dialog's content must already
    // contain all five ids.
    this(target, target.getWindow().getDecorView());
  }

  public InsufficientTimeDialog_ViewBinding(final InsufficientTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class. A missing view or a wrong
    // type throws, with the quoted field description in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    // Each clickable view is found once, cast for the field, stored for unbind and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.bottomTv, "field 'bottomTv' and method 'onClick'");
    target.bottomTv = Utils.castView(view, R.id.bottomTv, "field 'bottomTv'", AppCompatImageView.class);
    view2131361970 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, and the dialog's
    // own ClickUtil check applies on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", AppCompatImageView.class);
    view2131362064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonIv, "field 'buttonIv' and method 'onClick'");
    target.buttonIv = Utils.castView(view, R.id.buttonIv, "field 'buttonIv'", AppCompatImageView.class);
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsufficientTimeDialog target = this.target;
    // A cleared target marks an unbind that already ran, so a second call fails instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.bottomTv = null;
    target.closeIv = null;
    target.buttonIv = null;

    // Detaching the listeners stops later clicks from reaching a dialog whose fields are now null.
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
  }
}
