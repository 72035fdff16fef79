/*
 * Connects InstructVipActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view by id under a root view and assigns it into the
 * activity's fields. It attaches debouncing click listeners to bottomTv and blackIv, and both
 * forward to the activity's onClick. unbind() undoes this by nulling the fields and removing the
 * listeners, and a second call fails.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class InstructVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private InstructVipActivity target;

  /**
   * Kept only so unbind() can remove the listener later.
   */
  private View bottomTvView;

  /**
   * blackIv has no field in the activity, so this reference is the only handle used to detach its
   * listener.
   */
  private View blackIvView;

  @UiThread
  public InstructVipActivity_ViewBinding(InstructVipActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructVipActivity_ViewBinding(final InstructVipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has the wrong type, so a layout change surfaces when the screen opens.
    target.waitRecyclerView = Utils.findRequiredViewAsType(source, R.id.waitRecyclerView, "field 'waitRecyclerView'", RecyclerView.class);
    target.headIvLeft = Utils.findRequiredViewAsType(source, R.id.headIv_left, "field 'headIvLeft'", AppCompatImageView.class);
    target.nameTvLeft = Utils.findRequiredViewAsType(source, R.id.nameTv_left, "field 'nameTvLeft'", AppCompatTextView.class);
    target.levelTvLeft = Utils.findRequiredViewAsType(source, R.id.levelTv_left, "field 'levelTvLeft'", AppCompatTextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.headIvRight = Utils.findRequiredViewAsType(source, R.id.headIv_right, "field 'headIvRight'", AppCompatImageView.class);
    target.nameTvRight = Utils.findRequiredViewAsType(source, R.id.nameTv_right, "field 'nameTvRight'", AppCompatTextView.class);
    target.levelTvRight = Utils.findRequiredViewAsType(source, R.id.levelTv_right, "field 'levelTvRight'", AppCompatTextView.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear_2, "field 'linear2'", LinearLayout.class);
    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
    // The same view serves as both the bottomTv field and the click source, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.bottomTv, "field 'bottomTv' and method 'onClick'");
    target.bottomTv = Utils.castView(view, R.id.bottomTv, "field 'bottomTv'", AppCompatTextView.class);
    bottomTvView = view;
    // The debouncing listener filters rapid repeat taps, which keeps a double tap from sending two
    // activation requests or opening InviteActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topImg = Utils.findRequiredViewAsType(source, R.id.topImg, "field 'topImg'", AppCompatImageView.class);
    target.relateLayout = Utils.findRequiredViewAsType(source, R.id.relateLayout, "field 'relateLayout'", RelativeLayout.class);
    target.limited_timeIv = Utils.findRequiredViewAsType(source, R.id.limited_timeIv, "field 'limited_timeIv'", AppCompatImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
    target.levelRelate = Utils.findRequiredViewAsType(source, R.id.levelRelate, "field 'levelRelate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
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
    InstructVipActivity target = this.target;
    // The target is read into a local and the field nulled before the views are cleared, so a
    // second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitRecyclerView = null;
    target.headIvLeft = null;
    target.nameTvLeft = null;
    target.levelTvLeft = null;
    target.viewRight = null;
    target.headIvRight = null;
    target.nameTvRight = null;
    target.levelTvRight = null;
    target.linear2 = null;
    target.titleLinear = null;
    target.bottomTv = null;
    target.topImg = null;
    target.relateLayout = null;
    target.limited_timeIv = null;
    target.timeTv = null;
    target.tv1 = null;
    target.tvNum = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.levelRelate = null;

    // The listeners hold the activity through target, so detaching them releases that reference
    // along with the cleared fields.
    bottomTvView.setOnClickListener(null);
    bottomTvView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
  }
}
