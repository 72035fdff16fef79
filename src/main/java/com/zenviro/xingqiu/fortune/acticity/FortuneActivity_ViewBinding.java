/*
 * Connects FortuneActivity's @BindView fields and @OnClick handler to the inflated views. The
 * constructor finds each view by id under the source view, assigns it to the activity and attaches
 * click listeners. unbind nulls those fields and detaches the listeners, and can run only once.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.zenviro.xingqiu.R;

public class FortuneActivity_ViewBinding implements Unbinder {
  private FortuneActivity target;

  private View view7f0a0664;

  private View view7f0a00a4;

  @UiThread
  public FortuneActivity_ViewBinding(FortuneActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FortuneActivity_ViewBinding(final FortuneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.bytedance.pangrowthsdk.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // shareRelate is both a bound field and a click target, so one lookup serves both. The view is
    // kept in view7f0a0664 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.shareRelate, "field 'shareRelate' and method 'onClick'");
    target.shareRelate = Utils.castView(view, R.id.shareRelate, "field 'shareRelate'", RelativeLayout.class);
    view7f0a0664 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards the accepted one to
    // FortuneActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // blackIv is used only for its click, so it is kept in view7f0a00a4 but never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    view7f0a00a4 = view;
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
    FortuneActivity target = this.target;
    // A second unbind call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewPager = null;
    target.headIv = null;
    target.nameTv = null;
    target.linearLayout = null;
    target.shareRelate = null;

    view7f0a0664.setOnClickListener(null);
    view7f0a0664 = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
  }
}
