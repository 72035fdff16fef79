/*
 * Looks up the four views of an image-style list row by id and stores them in the holder's fields,
 * then clears them again on unbind. The constructor does every lookup at once, so the holder is
 * usable as soon as it returns. Unbind works only once: it drops the stored target first and
 * throws IllegalStateException on any later call.
 */
package com.zenviro.xingqiu.create.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class ImageStyleAdapter$CreateListViewHolder_ViewBinding implements Unbinder {
  private ImageStyleAdapter.CreateListViewHolder target;

  public ImageStyleAdapter$CreateListViewHolder_ViewBinding(
      ImageStyleAdapter.CreateListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks that id or the view found is
    // not of the given type.
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.crownIv = Utils.findRequiredViewAsType(source, R.id.crownIv, "field 'crownIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ImageStyleAdapter.CreateListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above instead of
    // touching the holder again.
    this.target = null;

    target.relate = null;
    target.headIv = null;
    target.nameTv = null;
    target.crownIv = null;
  }
}
