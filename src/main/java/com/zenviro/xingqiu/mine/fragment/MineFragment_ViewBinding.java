/*
 * Binds MineFragment's views for ButterKnife: the constructor looks up each view by id in the
 * source view, stores it in the fragment's fields, and gives fifteen of them a
 * DebouncingOnClickListener that forwards to target.onClick. Views with a listener are also kept
 * in private fields so unbind can remove the listeners later. unbind must run at most once after
 * construction; it clears the seventeen fragment fields, detaches every listener and drops the
 * stored views, and a second call throws IllegalStateException.
 */
package com.zenviro.xingqiu.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.view.XBanner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a second unbind call is detected.
   */
  private MineFragment target;
  /**
   * The fifteen view* fields hold exactly the views that got a click listener, because unbind
   * needs them to detach listeners, even for views such as gifLinear that have no field in
   * MineFragment.
   */
  private View viewHeadIv;
  private View viewNameTv;
  private View viewSettingIv;
  private View viewGifLinear;
  private View viewNumRelate;
  private View viewLoginTv;
  private View viewContentLinear;
  private View viewTurntableLinear;
  private View viewSignLinear;
  private View viewInviteLinear;
  private View viewCultureLinear;
  private View viewGoldLinear;
  private View viewBindPhoneTv;
  private View viewLevelIv;
  private View viewLevelIvBg;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once with findRequiredView, then
    // cast with castView, so the same View object is stored in the fragment field and in
    // viewHeadIv, and it gets the listener.
    view = Utils.findRequiredView(source, R.id.headIv, "field 'headIv' and method 'onClick'");
    target.headIv = Utils.castView(view, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    viewHeadIv = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap on headIv calls onClick once; every listener here calls the same
    // target.onClick, which must tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameTv, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    viewNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step; they get
    // no listener and no view* field, so unbind only nulls them on the fragment.
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
    target.gifNumTv = Utils.findRequiredViewAsType(source, R.id.gifNumTv, "field 'gifNumTv'", AppCompatTextView.class);
    target.aiImg = Utils.findRequiredViewAsType(source, R.id.aiImg, "field 'aiImg'", AppCompatImageView.class);
    target.aiName = Utils.findRequiredViewAsType(source, R.id.aiName, "field 'aiName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.settingIv, "field 'settingIv' and method 'onClick'");
    target.settingIv = Utils.castView(view, R.id.settingIv, "field 'settingIv'", AppCompatImageView.class);
    viewSettingIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showIdTv = Utils.findRequiredViewAsType(source, R.id.showIdTv, "field 'showIdTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.levelIv, "field 'levelIv' and method 'onClick'");
    target.levelIv = Utils.castView(view, R.id.levelIv, "field 'levelIv'", AppCompatImageView.class);
    viewLevelIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are two different XBanner classes: top_bander uses the app's own XBanner imported
    // above, bound to id xbander, while xbanner uses com.stx.xhb.androidx.XBanner at id xbanner;
    // swapping the ids makes the cast fail.
    target.top_bander = Utils.findRequiredViewAsType(source, R.id.xbander, "field 'top_bander'", XBanner.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", com.stx.xhb.androidx.XBanner.class);
    view = Utils.findRequiredView(source, R.id.levelIv_Bg, "field 'levelIv_Bg' and method 'onClick'");
    target.levelIv_Bg = Utils.castView(view, R.id.levelIv_Bg, "field 'levelIv_Bg'", AppCompatImageView.class);
    viewLevelIvBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerLinear = Utils.findRequiredViewAsType(source, R.id.bannerLinear, "field 'bannerLinear'", LinearLayout.class);
    target.isBindPhoneLinear = Utils.findRequiredViewAsType(source, R.id.isBindPhoneLinear, "field 'isBindPhoneLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bindPhoneTv, "field 'bindPhoneTv' and method 'onClick'");
    target.bindPhoneTv = Utils.castView(view, R.id.bindPhoneTv, "field 'bindPhoneTv'", AppCompatTextView.class);
    viewBindPhoneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", AppCompatTextView.class);
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m1Tv = Utils.findRequiredViewAsType(source, R.id.m1Tv, "field 'm1Tv'", AppCompatTextView.class);
    // Views bound only for clicks pass just "method 'onClick'" as the description and keep the
    // View only in the private field, since MineFragment has no field for them.
    view = Utils.findRequiredView(source, R.id.gifLinear, "method 'onClick'");
    viewGifLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.numRelate, "method 'onClick'");
    viewNumRelate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentLinear, "method 'onClick'");
    viewContentLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turntableLinear, "method 'onClick'");
    viewTurntableLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signLinear, "method 'onClick'");
    viewSignLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteLinear, "method 'onClick'");
    viewInviteLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cultureLinear, "method 'onClick'");
    viewCultureLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goldLinear, "method 'onClick'");
    viewGoldLinear = view;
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
    // The target is read into a local and the field is cleared first, so a repeat call hits the
    // null check and throws instead of acting twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected; MineFragment code that
    // runs after unbind sees null here and must check for it.
    target.headIv = null;
    target.nameTv = null;
    target.coinTv = null;
    target.gifNumTv = null;
    target.aiImg = null;
    target.aiName = null;
    target.settingIv = null;
    target.showIdTv = null;
    target.levelIv = null;
    target.top_bander = null;
    target.xbanner = null;
    target.levelIv_Bg = null;
    target.bannerLinear = null;
    target.isBindPhoneLinear = null;
    target.bindPhoneTv = null;
    target.loginTv = null;
    target.m1Tv = null;

    // Each listener is removed before its view reference is dropped; the listeners are anonymous
    // classes that capture target, so leaving them set would keep the fragment reachable from its
    // views.
    viewHeadIv.setOnClickListener(null);
    viewHeadIv = null;
    viewNameTv.setOnClickListener(null);
    viewNameTv = null;
    viewSettingIv.setOnClickListener(null);
    viewSettingIv = null;
    viewGifLinear.setOnClickListener(null);
    viewGifLinear = null;
    viewNumRelate.setOnClickListener(null);
    viewNumRelate = null;
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
    viewContentLinear.setOnClickListener(null);
    viewContentLinear = null;
    viewTurntableLinear.setOnClickListener(null);
    viewTurntableLinear = null;
    viewSignLinear.setOnClickListener(null);
    viewSignLinear = null;
    viewInviteLinear.setOnClickListener(null);
    viewInviteLinear = null;
    viewCultureLinear.setOnClickListener(null);
    viewCultureLinear = null;
    viewGoldLinear.setOnClickListener(null);
    viewGoldLinear = null;
    viewBindPhoneTv.setOnClickListener(null);
    viewBindPhoneTv = null;
    viewLevelIv.setOnClickListener(null);
    viewLevelIv = null;
    viewLevelIvBg.setOnClickListener(null);
    viewLevelIvBg = null;
  }
}
