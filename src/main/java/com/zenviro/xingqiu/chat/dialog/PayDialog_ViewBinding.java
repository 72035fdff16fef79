/*
 * Binds PayDialog's nine view fields under a root view and sends clicks from four views to the
 * dialog's onClick. Those four are the two payment rows, payBtn and ivImg. The two rows get both a
 * field and a listener, while payBtn and ivImg get only a listener. unbind nulls the nine fields
 * and detaches all four listeners, and it can run only once.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  /**
   * These four clickable views are held only so that unbind can detach their listeners.
   */
  private View view2131364294;

  private View view2131364313;

  private View view2131363238;

  private View view2131362397;

  public PayDialog_ViewBinding(PayDialog target) {
    // The dialog window's decor view is the root, so all eleven ids must already be in the
    // dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws, naming the field in the message.
    target.payIv1 = Utils.findRequiredViewAsType(source, R.id.payIv_1, "field 'payIv1'", AppCompatImageView.class);
    // Each row view is found once, cast into its field, stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.wxRelat, "field 'wxRelat' and method 'onClick'");
    target.wxRelat = Utils.castView(view, R.id.wxRelat, "field 'wxRelat'", RelativeLayout.class);
    view2131364294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payIv2 = Utils.findRequiredViewAsType(source, R.id.payIv_2, "field 'payIv2'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.zfbRelat, "field 'zfbRelat' and method 'onClick'");
    target.zfbRelat = Utils.castView(view, R.id.zfbRelat, "field 'zfbRelat'", RelativeLayout.class);
    view2131364313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", AppCompatImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", AppCompatImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    // payBtn has no field in PayDialog, so the message names only the method, and the view is kept
    // just for its listener.
    view = Utils.findRequiredView(source, R.id.payBtn, "method 'onClick'");
    view2131363238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivImg is bound the same way as payBtn: it has a listener only, and onClick treats it as the
    // close control.
    view = Utils.findRequiredView(source, R.id.ivImg, "method 'onClick'");
    view2131362397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // A null target means the bindings were already cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled, including iv1 to iv3 and the two rows.
    target.payIv1 = null;
    target.wxRelat = null;
    target.payIv2 = null;
    target.zfbRelat = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.priceTv = null;
    target.titleTv = null;

    // Removing the four listeners keeps later clicks away from the unbound dialog.
    view2131364294.setOnClickListener(null);
    view2131364294 = null;
    view2131364313.setOnClickListener(null);
    view2131364313 = null;
    view2131363238.setOnClickListener(null);
    view2131363238 = null;
    view2131362397.setOnClickListener(null);
    view2131362397 = null;
  }
}
