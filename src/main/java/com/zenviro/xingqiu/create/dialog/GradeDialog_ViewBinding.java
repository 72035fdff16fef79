/*
 * Connects GradeDialog to its layout. The constructor finds headIv, nameTv and contentTv under the
 * source view, stores them on the dialog, and routes fastTv clicks to GradeDialog.onClick through
 * a DebouncingOnClickListener. unbind undoes all of this and works only once.
 */
package com.zenviro.xingqiu.create.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class GradeDialog_ViewBinding implements Unbinder {
  private GradeDialog target;

  private View fastTv;

  public GradeDialog_ViewBinding(GradeDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GradeDialog_ViewBinding(final GradeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the message names the field.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fastTv, "method 'onClick'");
    fastTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GradeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.contentTv = null;

    fastTv.setOnClickListener(null);
    fastTv = null;
  }
}
