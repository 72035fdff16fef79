/*
 * Connects CharacterActivity to its layout. The constructor looks up five views by id and assigns
 * them to the activity's fields. It then attaches debounced click listeners to four views, all
 * forwarding to the activity's single onClick. The clicked views are kept so unbind can remove
 * their listeners and null every bound field; a second unbind throws.
 */
package com.zenviro.xingqiu.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CharacterActivity_ViewBinding implements Unbinder {
  private CharacterActivity target;

  private View view7f0a00a5;

  private View view7f0a05ee;

  private View view7f0a097f;

  private View view7f0a0242;

  public CharacterActivity_ViewBinding(CharacterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CharacterActivity_ViewBinding(final CharacterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view is of another class.
    target.goldTvOne = Utils.findRequiredViewAsType(source, R.id.goldTv_one, "field 'goldTvOne'", AppCompatTextView.class);
    target.goldTvTwo = Utils.findRequiredViewAsType(source, R.id.goldTv_Two, "field 'goldTvTwo'", AppCompatTextView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.goldIv, "field 'goldIv'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.blackIv_Three, "method 'onClick'");
    view7f0a00a5 = view;
    // The debouncing listener ignores further clicks until a posted reset runs on the main thread,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshRelate, "method 'onClick'");
    view7f0a05ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upnameRelate, "method 'onClick'");
    view7f0a097f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRelate, "method 'onClick'");
    view7f0a0242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CharacterActivity target = this.target;
    // target is cleared right after this check, so any repeat call fails here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldTvOne = null;
    target.goldTvTwo = null;
    target.goldIv = null;
    target.nameTv = null;
    target.imgIv = null;

    // Removing each listener drops the anonymous class's reference to the activity along with the
    // view reference.
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a05ee.setOnClickListener(null);
    view7f0a05ee = null;
    view7f0a097f.setOnClickListener(null);
    view7f0a097f = null;
    view7f0a0242.setOnClickListener(null);
    view7f0a0242 = null;
  }
}
