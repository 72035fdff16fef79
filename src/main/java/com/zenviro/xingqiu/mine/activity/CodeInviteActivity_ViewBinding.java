/*
 * Binds CodeInviteActivity to its layout. The constructor assigns seven views to the activity's
 * fields and routes debounced clicks on blackIv and codeBtn to its onClick. It keeps those two
 * views so unbind can detach their listeners. unbind nulls every bound field and throws
 * IllegalStateException once the bindings are already cleared.
 */
package com.zenviro.xingqiu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.view.RoundImageView;

public class CodeInviteActivity_ViewBinding implements Unbinder {
  private CodeInviteActivity target;

  private View view7f0a00a4;

  private View view7f0a0113;

  public CodeInviteActivity_ViewBinding(CodeInviteActivity target) {
    // Searches the whole window via its decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CodeInviteActivity_ViewBinding(final CodeInviteActivity target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.showIdTv = Utils.findRequiredViewAsType(source, R.id.showIdTv, "field 'showIdTv'", AppCompatTextView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.levelIv, "field 'levelIv'", AppCompatImageView.class);
    // A missing id or a view of a different class makes the lookup throw, with the field name in
    // the message.
    target.ivMycode = Utils.findRequiredViewAsType(source, R.id.iv_mycode, "field 'ivMycode'", ImageView.class);
    target.codeAvatar = Utils.findRequiredViewAsType(source, R.id.code_avatar, "field 'codeAvatar'", RoundImageView.class);
    target.relateCode = Utils.findRequiredViewAsType(source, R.id.relateCode, "field 'relateCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    view7f0a00a4 = view;
    // Clicks that arrive before the debouncer's posted reset are dropped, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeBtn, "method 'onClick'");
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeInviteActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.showIdTv = null;
    target.levelIv = null;
    target.ivMycode = null;
    target.codeAvatar = null;
    target.relateCode = null;

    // Listeners are removed so the kept views no longer reference the activity.
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
  }
}
