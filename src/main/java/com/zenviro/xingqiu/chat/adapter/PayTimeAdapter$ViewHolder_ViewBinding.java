/*
 * Assigns the title, sale price and normal price text views and the row container of a
 * PayTimeAdapter row holder from the inflated row, and sets all four back to null on unbind. The
 * adapter uses relate for the selected-state background, so it must resolve to a LinearLayout.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class PayTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayTimeAdapter.ViewHolder target;

  public PayTimeAdapter$ViewHolder_ViewBinding(PayTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.salePriceTv = Utils.findRequiredViewAsType(source, R.id.sale_priceTv, "field 'salePriceTv'", AppCompatTextView.class);
    target.normalPriceTv = Utils.findRequiredViewAsType(source, R.id.normal_priceTv, "field 'normalPriceTv'", AppCompatTextView.class);
    // The lookup throws if the view with this id is missing or is not a LinearLayout.
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayTimeAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.salePriceTv = null;
    target.normalPriceTv = null;
    target.relate = null;
  }
}
