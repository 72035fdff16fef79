/*
 * Binds ChatShareActivity's view fields and click handlers through ButterKnife. The constructor
 * looks up each id in the source view and assigns the results straight into the activity's
 * package-private fields. It attaches debouncing listeners that all forward to target.onClick.
 * unbind nulls those fields, removes the listeners and drops the target, and can run only once.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanks.htextview.typer.TyperTextView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.view.ShareView;

public class ChatShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a second unbind call sees null and throws.
   */
  private ChatShareActivity target;

  /**
   * Each of the four view7f... fields keeps one clicked view so unbind can remove its listener
   * later.
   */
  private View view7f0a0669;

  private View view7f0a0677;

  private View view7f0a066b;

  private View view7f0a00c7;

  @UiThread
  public ChatShareActivity_ViewBinding(ChatShareActivity target) {
    // Uses the window's decor view as the root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatShareActivity_ViewBinding(final ChatShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the message
    // names the field.
    target.shareBanner = Utils.findRequiredViewAsType(source, R.id.share_banner, "field 'shareBanner'", AppCompatImageView.class);
    target.mycontent = Utils.findRequiredViewAsType(source, R.id.mycontent, "field 'mycontent'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TyperTextView.class);
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.ivShareQr = Utils.findRequiredViewAsType(source, R.id.iv_share_qr, "field 'ivShareQr'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", RelativeLayout.class);
    target.svShare = Utils.findRequiredViewAsType(source, R.id.sv_share, "field 'svShare'", NestedScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", ShareView.class);
    // DebouncingOnClickListener drops a tap that comes right after another one, so quick double
    // taps run onClick once.
    view = Utils.findRequiredView(source, R.id.share_exit, "method 'onClick'");
    view7f0a0669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    view7f0a0677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'onClick'");
    view7f0a066b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_down, "method 'onClick'");
    view7f0a00c7 = view;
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
    ChatShareActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBanner = null;
    target.mycontent = null;
    target.contentTv = null;
    target.relate = null;
    target.ivShareQr = null;
    target.llShare = null;
    target.svShare = null;
    target.frameLayout = null;
    target.shareView = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    view7f0a0669.setOnClickListener(null);
    view7f0a0669 = null;
    view7f0a0677.setOnClickListener(null);
    view7f0a0677 = null;
    view7f0a066b.setOnClickListener(null);
    view7f0a066b = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
  }
}
