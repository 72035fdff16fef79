/*
 * Assigns the nine views of a PayVipAdapter row holder from the inflated row: name, sale price,
 * normal price, price description and sale-price label texts, two image views, and two containers.
 * unbind drops the target first and then nulls every field, so the holder keeps no views after
 * unbind. Each lookup requires its view id to exist in the row layout with the stated type.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class PayVipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayVipAdapter.ViewHolder target;

  public PayVipAdapter$ViewHolder_ViewBinding(PayVipAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.salePriceTv = Utils.findRequiredViewAsType(source, R.id.sale_priceTv, "field 'salePriceTv'", AppCompatTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.normalPriceTv = Utils.findRequiredViewAsType(source, R.id.normal_priceTv, "field 'normalPriceTv'", AppCompatTextView.class);
    target.priceDescribeTv = Utils.findRequiredViewAsType(source, R.id.price_describeTv, "field 'priceDescribeTv'", AppCompatTextView.class);
    // relate must be a RelativeLayout here, unlike the LinearLayout of the same id in the pay-time
    // row.
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.topIv, "field 'topIv'", AppCompatImageView.class);
    // bgIv is the image whose visibility the adapter toggles to mark the selected row.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", AppCompatImageView.class);
    target.sale_priceTv_Left = Utils.findRequiredViewAsType(source, R.id.sale_priceTv_Left, "field 'sale_priceTv_Left'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PayVipAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.salePriceTv = null;
    target.linear = null;
    target.normalPriceTv = null;
    target.priceDescribeTv = null;
    target.relate = null;
    target.topIv = null;
    target.bgIv = null;
    target.sale_priceTv_Left = null;
  }
}
