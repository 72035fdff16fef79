/*
 * Fills the three view fields of a CreateImgListAdapter.GradeViewHolder from its item view: two
 * AppCompatTextViews and a YLCircleImageView. unbind sets them back to null. unbind may run only
 * once; after it, target is null and a second call throws IllegalStateException.
 */
package com.zenviro.xingqiu.create.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class CreateImgListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private CreateImgListAdapter.GradeViewHolder target;

  @UiThread
  public CreateImgListAdapter$GradeViewHolder_ViewBinding(CreateImgListAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view has another type.
    // The quoted field name is used in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateImgListAdapter.GradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.headIv = null;
  }
}
