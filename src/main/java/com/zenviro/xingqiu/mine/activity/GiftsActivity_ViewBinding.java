/*
 * Binds the seven poster views that GiftsActivity declares. Clicks on the back, two share and save
 * views all go to its single onClick, which switches on the view ID. The constructor assigns every
 * field before any click can fire. unbind clears the fields and detaches all four listeners, and a
 * second call throws.
 */
package com.zenviro.xingqiu.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class GiftsActivity_ViewBinding implements Unbinder {
  private GiftsActivity target;

  private View blackIvView;

  private View firstShareView;

  private View secondShareView;

  private View saveView;

  public GiftsActivity_ViewBinding(GiftsActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GiftsActivity_ViewBinding(final GiftsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the ID is missing or the view has another
    // type, so a layout change surfaces at binding time.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", AppCompatImageView.class);
    target.iv_poster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'iv_poster'", ImageView.class);
    target.iv_qr_code_shadow = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_shadow, "field 'iv_qr_code_shadow'", ImageView.class);
    target.cl_poster = Utils.findRequiredViewAsType(source, R.id.cl_poster, "field 'cl_poster'", ConstraintLayout.class);
    target.validity_textTv = Utils.findRequiredViewAsType(source, R.id.validity_textTv, "field 'validity_textTv'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    // Each clickable view is kept in a field only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These numeric IDs are the same literals GiftsActivity's switch compares against. Changing
    // one side alone leaves that click reaching onClick but matching no case.
    view = Utils.findRequiredView(source, 2131364197, "method 'onClick'");
    firstShareView = view;
    // The debouncing listener ignores clicks until the main thread runs its re-enable post, so a
    // double tap on share starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364173, "method 'onClick'");
    secondShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364183, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftsActivity target = this.target;
    // Clearing target before the views makes a repeated unbind stop at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.headIv = null;
    target.iv_poster = null;
    target.iv_qr_code_shadow = null;
    target.cl_poster = null;
    target.validity_textTv = null;
    target.nameTv = null;

    // Removing each listener stops the views from holding the activity once unbinding is done.
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    firstShareView.setOnClickListener(null);
    firstShareView = null;
    secondShareView.setOnClickListener(null);
    secondShareView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
