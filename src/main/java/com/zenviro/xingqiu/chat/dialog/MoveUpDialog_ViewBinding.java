/*
 * Binds MoveUpDialog's four text views and its button to views found under a root view. Clicks on
 * buttonIv are sent to the dialog's onClick. unbind clears all five fields and the listener, and
 * it throws if it is called again.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class MoveUpDialog_ViewBinding implements Unbinder {
  private MoveUpDialog target;

  /**
   * Only the clickable view is kept, so that unbind can detach its listener.
   */
  private View view2131362001;

  public MoveUpDialog_ViewBinding(MoveUpDialog target) {
    // The dialog window's decor view is the search root, so the layout must already be set with
    // all five ids.
    this(target, target.getWindow().getDecorView());
  }

  public MoveUpDialog_ViewBinding(final MoveUpDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another class.
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", AppCompatTextView.class);
    target.rewardNumTv = Utils.findRequiredViewAsType(source, R.id.reward_numTv, "field 'rewardNumTv'", AppCompatTextView.class);
    target.accessTv = Utils.findRequiredViewAsType(source, R.id.accessTv, "field 'accessTv'", AppCompatTextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explainTv, "field 'explainTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonIv, "field 'buttonIv' and method 'onClick'");
    target.buttonIv = Utils.castView(view, R.id.buttonIv, "field 'buttonIv'", AppCompatImageView.class);
    view2131362001 = view;
    // Debounced clicks go to onClick, where ClickUtil applies a second check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoveUpDialog target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelTv = null;
    target.rewardNumTv = null;
    target.accessTv = null;
    target.explainTv = null;
    target.buttonIv = null;

    // Detaching the listener stops clicks from reaching a dialog whose fields were just nulled.
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
  }
}
