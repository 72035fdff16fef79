/*
 * Fills NewsFlashActivity's four view fields by id and gives each of the four buttons a debounced
 * click listener that forwards to target.onClick. unbind undoes both steps and can run only once.
 */
package com.zenviro.xingqiu.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class NewsFlashActivity_ViewBinding implements Unbinder {
  private NewsFlashActivity target;

  private View shareExitView;

  private View shareWechatView;

  private View shareFriendsView;

  private View btnImgDownView;

  @UiThread
  public NewsFlashActivity_ViewBinding(NewsFlashActivity target) {
    // Looks up the views under the window's decor view, so the layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFlashActivity_ViewBinding(final NewsFlashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, so layout and fields must stay in
    // step.
    target.ivShareQr = Utils.findRequiredViewAsType(source, R.id.iv_share_qr, "field 'ivShareQr'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", RelativeLayout.class);
    target.iv_fast = Utils.findRequiredViewAsType(source, R.id.iv_fast, "field 'iv_fast'", YLCircleImageView.class);
    target.tv_fast_content = Utils.findRequiredViewAsType(source, R.id.tv_fast_content, "field 'tv_fast_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_exit, "method 'onClick'");
    shareExitView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // which stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'onClick'");
    shareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_down, "method 'onClick'");
    btnImgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashActivity target = this.target;
    // A second call throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareQr = null;
    target.llShare = null;
    target.iv_fast = null;
    target.tv_fast_content = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    shareExitView.setOnClickListener(null);
    shareExitView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareFriendsView.setOnClickListener(null);
    shareFriendsView = null;
    btnImgDownView.setOnClickListener(null);
    btnImgDownView = null;
  }
}
