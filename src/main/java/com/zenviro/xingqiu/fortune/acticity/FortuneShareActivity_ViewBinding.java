/*
 * Wires a FortuneShareActivity to its layout: the constructor looks up each view by resource id,
 * stores it in the matching activity field, and attaches click handlers to four views, and unbind
 * reverses all of it. Binding must happen after the activity's content view is set, because every
 * lookup is required and an absent view stops binding with an exception. All four clickable views
 * forward to the activity's single onClick method, which has to tell them apart by view id. unbind
 * may run once per instance; it clears the activity's fields and detaches the listeners.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

/**
 * Holds the activity being bound plus the clickable views, so unbind can undo exactly what the
 * constructor set up.
 */
public class FortuneShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private FortuneShareActivity target;

  /**
   * Kept only so unbind can remove their listeners; these four views have no matching field on the
   * activity.
   */
  private View shareExitClick;
  private View shareWechatClick;
  private View shareFriendsClick;
  private View btnImgDownClick;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole window can
   * be found; calling this before the content view exists makes the required lookups fail.
   */
  public FortuneShareActivity_ViewBinding(FortuneShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view so the same lookups can run against any view tree that contains
   * these ids.
   */
  public FortuneShareActivity_ViewBinding(FortuneShareActivity target, View source) {
    this.target = target;

    // Reused for each click-only view; it carries one lookup result into the lines that store it
    // and attach its listener.
    View view;
    // Each required lookup throws an exception whose message names the quoted field if the id is
    // missing from the tree or the view is not of the given class, so layout and field types must
    // stay in step.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", RelativeLayout.class);
    target.topImgIv = Utils.findRequiredViewAsType(source, R.id.topImgIv, "field 'topImgIv'", AppCompatImageView.class);
    target.riseTv = Utils.findRequiredViewAsType(source, R.id.riseTv, "field 'riseTv'", AppCompatTextView.class);
    target.handOverTv = Utils.findRequiredViewAsType(source, R.id.handOverTv, "field 'handOverTv'", AppCompatTextView.class);
    target.luckTv = Utils.findRequiredViewAsType(source, R.id.luckTv, "field 'luckTv'", AppCompatTextView.class);
    target.luckyValueTv = Utils.findRequiredViewAsType(source, R.id.luckyValueTv, "field 'luckyValueTv'", AppCompatTextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.customProgressBar, "field 'customProgressBar'", ProgressBar.class);
    target.healthTv = Utils.findRequiredViewAsType(source, R.id.healthTv, "field 'healthTv'", AppCompatTextView.class);
    target.scheduleTv = Utils.findRequiredViewAsType(source, R.id.scheduleTv, "field 'scheduleTv'", AppCompatTextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", AppCompatTextView.class);
    target.colorTv = Utils.findRequiredViewAsType(source, R.id.colorTv, "field 'colorTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", AppCompatTextView.class);
    target.focusIv = Utils.findRequiredViewAsType(source, R.id.focusIv, "field 'focusIv'", AppCompatImageView.class);
    target.focusTv = Utils.findRequiredViewAsType(source, R.id.focusTv, "field 'focusTv'", AppCompatTextView.class);
    target.focusRelate = Utils.findRequiredViewAsType(source, R.id.focusRelate, "field 'focusRelate'", RelativeLayout.class);
    target.comprehensiveTv = Utils.findRequiredViewAsType(source, R.id.comprehensiveTv, "field 'comprehensiveTv'", AppCompatTextView.class);
    // The resource id here is comprehensive_iv while the field is comprehensiveIv; the quoted
    // string names the field, not the id, and only appears in the failure message.
    target.comprehensiveIv = Utils.findRequiredViewAsType(source, R.id.comprehensive_iv, "field 'comprehensiveIv'", AppCompatImageView.class);
    target.comprehensiveRelate = Utils.findRequiredViewAsType(source, R.id.comprehensiveRelate, "field 'comprehensiveRelate'", RelativeLayout.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.loveTv, "field 'loveTv'", AppCompatTextView.class);
    target.loveIv = Utils.findRequiredViewAsType(source, R.id.love_iv, "field 'loveIv'", AppCompatImageView.class);
    target.loveRelate = Utils.findRequiredViewAsType(source, R.id.loveRelate, "field 'loveRelate'", RelativeLayout.class);
    target.causeTv = Utils.findRequiredViewAsType(source, R.id.causeTv, "field 'causeTv'", AppCompatTextView.class);
    target.causeIv = Utils.findRequiredViewAsType(source, R.id.cause_iv, "field 'causeIv'", AppCompatImageView.class);
    target.causeRelate = Utils.findRequiredViewAsType(source, R.id.causeRelate, "field 'causeRelate'", RelativeLayout.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
    target.coinIv = Utils.findRequiredViewAsType(source, R.id.coin_iv, "field 'coinIv'", AppCompatImageView.class);
    target.coinRelate = Utils.findRequiredViewAsType(source, R.id.coinRelate, "field 'coinRelate'", RelativeLayout.class);
    // These two expect YLCircleImageView, so the layout must put that class (or a subclass) at
    // these ids.
    target.mateLeftHead = Utils.findRequiredViewAsType(source, R.id.mateLeftHead, "field 'mateLeftHead'", YLCircleImageView.class);
    target.mateRightHead = Utils.findRequiredViewAsType(source, R.id.mateRightHead, "field 'mateRightHead'", YLCircleImageView.class);
    target.mateTv = Utils.findRequiredViewAsType(source, R.id.mateTv, "field 'mateTv'", AppCompatTextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.noteTv, "field 'noteTv'", AppCompatTextView.class);
    target.mateLinear = Utils.findRequiredViewAsType(source, R.id.mateLinear, "field 'mateLinear'", LinearLayout.class);
    target.riseRelate = Utils.findRequiredViewAsType(source, R.id.riseRelate, "field 'riseRelate'", RelativeLayout.class);
    target.handOverRelate = Utils.findRequiredViewAsType(source, R.id.handOverRelate, "field 'handOverRelate'", RelativeLayout.class);
    target.scheduleRelate = Utils.findRequiredViewAsType(source, R.id.scheduleRelate, "field 'scheduleRelate'", RelativeLayout.class);
    target.numberRelate = Utils.findRequiredViewAsType(source, R.id.numberRelate, "field 'numberRelate'", RelativeLayout.class);
    target.colorRelate = Utils.findRequiredViewAsType(source, R.id.colorRelate, "field 'colorRelate'", RelativeLayout.class);
    target.timeRelate = Utils.findRequiredViewAsType(source, R.id.timeRelate, "field 'timeRelate'", RelativeLayout.class);
    target.positionRelate = Utils.findRequiredViewAsType(source, R.id.positionRelate, "field 'positionRelate'", RelativeLayout.class);
    // Another id and field name that differ: resource focusBg_false fills field focusBgFalse.
    target.focusBgFalse = Utils.findRequiredViewAsType(source, R.id.focusBg_false, "field 'focusBgFalse'", AppCompatImageView.class);
    target.comprehensiveSuo = Utils.findRequiredViewAsType(source, R.id.comprehensiveSuo, "field 'comprehensiveSuo'", AppCompatImageView.class);
    target.loveSuo = Utils.findRequiredViewAsType(source, R.id.loveSuo, "field 'loveSuo'", AppCompatImageView.class);
    target.causeSuo = Utils.findRequiredViewAsType(source, R.id.causeSuo, "field 'causeSuo'", AppCompatImageView.class);
    target.coinSuo = Utils.findRequiredViewAsType(source, R.id.coinSuo, "field 'coinSuo'", AppCompatImageView.class);
    target.mateSuoIv = Utils.findRequiredViewAsType(source, R.id.mateSuoIv, "field 'mateSuoIv'", AppCompatImageView.class);
    target.yangliTv = Utils.findRequiredViewAsType(source, R.id.yangliTv, "field 'yangliTv'", AppCompatTextView.class);
    target.nongliTv = Utils.findRequiredViewAsType(source, R.id.nongliTv, "field 'nongliTv'", AppCompatTextView.class);
    // Only the RecyclerView instances are bound here; layout managers and adapters are left to the
    // activity.
    target.mateRv = Utils.findRequiredViewAsType(source, R.id.mateRv, "field 'mateRv'", RecyclerView.class);
    target.comprehensiveRv = Utils.findRequiredViewAsType(source, R.id.comprehensiveRv, "field 'comprehensiveRv'", RecyclerView.class);
    target.loveRv = Utils.findRequiredViewAsType(source, R.id.loveRv, "field 'loveRv'", RecyclerView.class);
    target.causeRv = Utils.findRequiredViewAsType(source, R.id.causeRv, "field 'causeRv'", RecyclerView.class);
    target.luckRv = Utils.findRequiredViewAsType(source, R.id.luckRv, "field 'luckRv'", RecyclerView.class);
    // relate6 to relate10 must all be LinearLayouts in the layout, unlike the other *Relate views,
    // which are RelativeLayouts.
    target.relate6 = Utils.findRequiredViewAsType(source, R.id.relate6, "field 'relate6'", LinearLayout.class);
    target.relate7 = Utils.findRequiredViewAsType(source, R.id.relate7, "field 'relate7'", LinearLayout.class);
    target.relate8 = Utils.findRequiredViewAsType(source, R.id.relate8, "field 'relate8'", LinearLayout.class);
    target.relate9 = Utils.findRequiredViewAsType(source, R.id.relate9, "field 'relate9'", LinearLayout.class);
    target.relate10 = Utils.findRequiredViewAsType(source, R.id.relate10, "field 'relate10'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    // Declared as plain ImageView, so any ImageView subclass at this id passes the type check.
    target.ivShareQr = Utils.findRequiredViewAsType(source, R.id.iv_share_qr, "field 'ivShareQr'", ImageView.class);
    // Views bound only for clicks are looked up without a type check, since nothing is cast or
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.share_exit, "method 'onClick'");
    // Kept so unbind can later remove this exact listener.
    shareExitClick = view;
    // After one debounced click, further clicks on any debounced view are dropped until a task
    // posted to the main thread re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick can branch on its id; share_exit,
        // share_wechat, share_friends and btn_img_down all land in the same method.
        target.onClick(p0);
      }
    });
    // Same pattern for share_wechat: required lookup, reference kept for unbind, debounced forward
    // to onClick.
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    shareWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for share_friends.
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'onClick'");
    shareFriendsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for btn_img_down, the last of the four click-only views.
    view = Utils.findRequiredView(source, R.id.btn_img_down, "method 'onClick'");
    btnImgDownClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every reference the constructor created; a second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    FortuneShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means any later call sees null and throws, so the
    // work below runs at most once.
    this.target = null;

    // From here on the activity's view fields are null, so activity code that touches them after
    // unbind throws NullPointerException.
    target.llShare = null;
    target.topImgIv = null;
    target.riseTv = null;
    target.handOverTv = null;
    target.luckTv = null;
    target.luckyValueTv = null;
    target.customProgressBar = null;
    target.healthTv = null;
    target.scheduleTv = null;
    target.numberTv = null;
    target.colorTv = null;
    target.timeTv = null;
    target.positionTv = null;
    target.focusIv = null;
    target.focusTv = null;
    target.focusRelate = null;
    target.comprehensiveTv = null;
    target.comprehensiveIv = null;
    target.comprehensiveRelate = null;
    target.loveTv = null;
    target.loveIv = null;
    target.loveRelate = null;
    target.causeTv = null;
    target.causeIv = null;
    target.causeRelate = null;
    target.coinTv = null;
    target.coinIv = null;
    target.coinRelate = null;
    target.mateLeftHead = null;
    target.mateRightHead = null;
    target.mateTv = null;
    target.noteTv = null;
    target.mateLinear = null;
    target.riseRelate = null;
    target.handOverRelate = null;
    target.scheduleRelate = null;
    target.numberRelate = null;
    target.colorRelate = null;
    target.timeRelate = null;
    target.positionRelate = null;
    target.focusBgFalse = null;
    target.comprehensiveSuo = null;
    target.loveSuo = null;
    target.causeSuo = null;
    target.coinSuo = null;
    target.mateSuoIv = null;
    target.yangliTv = null;
    target.nongliTv = null;
    target.mateRv = null;
    target.comprehensiveRv = null;
    target.loveRv = null;
    target.causeRv = null;
    target.luckRv = null;
    target.relate6 = null;
    target.relate7 = null;
    target.relate8 = null;
    target.relate9 = null;
    target.relate10 = null;
    target.linearLayout = null;
    target.titleTv = null;
    target.ivShareQr = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // activity through the captured target.
    shareExitClick.setOnClickListener(null);
    shareExitClick = null;
    shareWechatClick.setOnClickListener(null);
    shareWechatClick = null;
    shareFriendsClick.setOnClickListener(null);
    shareFriendsClick = null;
    btnImgDownClick.setOnClickListener(null);
    btnImgDownClick = null;
  }
}
