/*
 * Binds ChatNumEndDialog's five layout fields and routes taps on relate, videoRelate, payRelate
 * and closeIv to its onClick, then reverses both in unbind. A view that is both a field and a
 * click target is found once, cast into the dialog's field, kept in a private field and given a
 * DebouncingOnClickListener. closeIv is only a click target, so it is kept here but never stored
 * on the dialog. The private view fields let unbind detach the listeners after the dialog's own
 * fields are nulled.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ChatNumEndDialog_ViewBinding implements Unbinder {
  private ChatNumEndDialog target;

  private View view2131364245;

  private View view2131363314;

  private View view2131363242;

  private View view2131362064;

  @UiThread
  public ChatNumEndDialog_ViewBinding(ChatNumEndDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatNumEndDialog_ViewBinding(final ChatNumEndDialog target, View source) {
    this.target = target;

    View view;
    target.relateLayout = Utils.findRequiredViewAsType(source, R.id.relateLayout, "field 'relateLayout'", RelativeLayout.class);
    // A missing id makes findRequiredView throw an IllegalStateException, and a view of the wrong
    // class makes castView throw. Either failure happens at bind time and names the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.videoRelate, "field 'videoRelate' and method 'onClick'");
    target.videoRelate = Utils.castView(view, R.id.videoRelate, "field 'videoRelate'", RelativeLayout.class);
    view2131364245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payRelate, "field 'payRelate' and method 'onClick'");
    target.payRelate = Utils.castView(view, R.id.payRelate, "field 'payRelate'", RelativeLayout.class);
    view2131363242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate, "field 'relate' and method 'onClick'");
    target.relate = Utils.castView(view, R.id.relate, "field 'relate'", RelativeLayout.class);
    // Fields are filled in a different order from their declarations. unbind clears them by field,
    // so each view still loses its own listener.
    view2131363314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
    // closeIv has no field on the dialog, so its view is reachable only through this private
    // field.
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    view2131362064 = view;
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
    ChatNumEndDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relateLayout = null;
    target.videoRelate = null;
    target.payRelate = null;
    target.relate = null;
    target.goldTv = null;

    // Listeners are detached only after the dialog's fields are nulled. The private copies keep
    // the views reachable for this step.
    view2131364245.setOnClickListener(null);
    view2131364245 = null;
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131363242.setOnClickListener(null);
    view2131363242 = null;
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
  }
}
