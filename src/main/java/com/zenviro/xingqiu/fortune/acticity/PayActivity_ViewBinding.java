/*
 * Binds PayActivity's annotated fields to its layout and routes clicks on m1Tv, closeIv and btnTv
 * to its onClick, then undoes both in unbind. Every lookup is required, so the layout must contain
 * all five field ids and the two click-only ids, and unbind may run only once.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gibbon.marqueerecyclerview.MarqueeRecyclerView;
import com.zenviro.xingqiu.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View m1TvClick;
  private View closeIvClick;
  private View btnTvClick;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call target.onClick.
   */
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.topRecycler = Utils.findRequiredViewAsType(source, R.id.topRecycler, "field 'topRecycler'", MarqueeRecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.salePriceTv = Utils.findRequiredViewAsType(source, R.id.sale_priceTv, "field 'salePriceTv'", AppCompatTextView.class);
    target.normalPriceTv = Utils.findRequiredViewAsType(source, R.id.normal_priceTv, "field 'normalPriceTv'", AppCompatTextView.class);
    // m1Tv is both a field and a click target, so it is found once without a type, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.m1Tv, "field 'm1Tv' and method 'onClick'");
    // castView throws an exception naming m1Tv if the view at that id is not an AppCompatTextView.
    target.m1Tv = Utils.castView(view, R.id.m1Tv, "field 'm1Tv'", AppCompatTextView.class);
    m1TvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    closeIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTv, "method 'onClick'");
    btnTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRecycler = null;
    target.nameTv = null;
    target.salePriceTv = null;
    target.normalPriceTv = null;
    target.m1Tv = null;

    // Removes each listener so the views no longer reach the activity through the anonymous
    // listeners.
    m1TvClick.setOnClickListener(null);
    m1TvClick = null;
    closeIvClick.setOnClickListener(null);
    closeIvClick = null;
    btnTvClick.setOnClickListener(null);
    btnTvClick = null;
  }
}
