/*
 * Wires the views of one PayListAdapter row into its holder's fields and clears them again. The
 * constructor looks up each view by id in the row's root view, casts it to its declared widget
 * type and stores it straight into the holder, while unbind drops all those references and may run
 * only once per binding.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class PayListAdapter$PayListListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private PayListAdapter.PayListListViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row or the view has another type, and the
   * quoted field name is used in that error; the holder's fields are package-visible, so they can
   * be assigned directly here.
   */
  @UiThread
  public PayListAdapter$PayListListViewHolder_ViewBinding(PayListAdapter.PayListListViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", AppCompatTextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitleTv, "field 'subtitleTv'", AppCompatTextView.class);
    // The resource id and the field name are spelled differently here (original_priceTv feeds
    // originalPriceTv), so either one can change without the other.
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_priceTv, "field 'originalPriceTv'", AppCompatTextView.class);
    target.btnIv = Utils.findRequiredViewAsType(source, R.id.btnIv, "field 'btnIv'", AppCompatImageView.class);
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.btnTv, "field 'btnTv'", AppCompatTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.dailyCostTv = Utils.findRequiredViewAsType(source, R.id.daily_costTv, "field 'dailyCostTv'", AppCompatTextView.class);
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.savings_ratioRelate = Utils.findRequiredViewAsType(source, R.id.savings_ratioRelate, "field 'savings_ratioRelate'", RelativeLayout.class);
    target.savings_ratioTv = Utils.findRequiredViewAsType(source, R.id.savings_ratioTv, "field 'savings_ratioTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so a second call finds null and
    // throws instead of clearing again.
    PayListAdapter.PayListListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be collected even if the holder outlives this
    // binding.
    target.titleTv = null;
    target.priceTv = null;
    target.subtitleTv = null;
    target.originalPriceTv = null;
    target.btnIv = null;
    target.btnTv = null;
    target.linear = null;
    target.dailyCostTv = null;
    target.relate = null;
    target.savings_ratioRelate = null;
    target.savings_ratioTv = null;
  }
}
