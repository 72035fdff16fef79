/*
 * Assigns the title, sale price and normal price text views, the discountTv image view and the
 * relate container of a VipAdapter row holder from the inflated row, and nulls all five on unbind.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class VipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipAdapter.ViewHolder target;

  public VipAdapter$ViewHolder_ViewBinding(VipAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.salePriceTv = Utils.findRequiredViewAsType(source, R.id.sale_priceTv, "field 'salePriceTv'", AppCompatTextView.class);
    target.normalPriceTv = Utils.findRequiredViewAsType(source, R.id.normal_priceTv, "field 'normalPriceTv'", AppCompatTextView.class);
    // discountTv is looked up as an AppCompatImageView; the lookup throws if the layout view has
    // another type.
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", AppCompatImageView.class);
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipAdapter.ViewHolder target = this.target;
    // Unbinding twice throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.salePriceTv = null;
    target.normalPriceTv = null;
    target.discountTv = null;
    target.relate = null;
  }
}
