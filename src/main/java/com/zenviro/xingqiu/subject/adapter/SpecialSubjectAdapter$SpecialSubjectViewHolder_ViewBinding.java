/*
 * Connects a SpecialSubjectViewHolder to the title, summary and image views of one inflated item
 * by id, and clears them on unbind. A missing or wrongly typed view fails in the constructor, and
 * unbind throws if it is called a second time.
 */
package com.zenviro.xingqiu.subject.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class SpecialSubjectAdapter$SpecialSubjectViewHolder_ViewBinding implements Unbinder {
  private SpecialSubjectAdapter.SpecialSubjectViewHolder target;

  public SpecialSubjectAdapter$SpecialSubjectViewHolder_ViewBinding(
      SpecialSubjectAdapter.SpecialSubjectViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", YLCircleImageView.class);
  }

  @Override
  public void unbind() {
    SpecialSubjectAdapter.SpecialSubjectViewHolder target = this.target;
    // A null target means unbind already ran, because the reference is cleared before the holder's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.imgIv = null;
  }
}
