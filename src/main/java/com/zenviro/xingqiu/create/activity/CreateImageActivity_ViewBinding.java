/*
 * Binds CreateImageActivity's nine view fields from a source view and attaches debouncing click
 * listeners on headIv, blackIv and startLinear that all forward to target.onClick(View). Required
 * lookups fail during construction when an id is missing or has the wrong type. The one-argument
 * constructor binds from the window's decor view. unbind must run only once: it clears the
 * activity's fields, then detaches the listeners from the three kept views, and a second call
 * throws IllegalStateException.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class CreateImageActivity_ViewBinding implements Unbinder {
  private CreateImageActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0a020e;

  private View view7f0a00a4;

  private View view7f0a06b5;

  public CreateImageActivity_ViewBinding(CreateImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateImageActivity_ViewBinding(final CreateImageActivity target, View source) {
    this.target = target;

    View view;
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", AppCompatEditText.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", AppCompatTextView.class);
    // headIv is both a field and a click target, so one lookup serves both and castView then
    // checks its type.
    view = Utils.findRequiredView(source, R.id.headIv, "field 'headIv' and method 'onClick'");
    target.headIv = Utils.castView(view, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    view7f0a020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // view_keybord is a plain View field, so it is looked up without a type check.
    target.view_keybord = Utils.findRequiredView(source, R.id.view_keybord, "field 'view_keybord'");
    target.bottomRelate = Utils.findRequiredViewAsType(source, R.id.bottomRelate, "field 'bottomRelate'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startLinear, "method 'onClick'");
    view7f0a06b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateImageActivity target = this.target;
    // A null target means bindings were already cleared, so repeated unbinding fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTv = null;
    target.numberTv = null;
    target.headIv = null;
    target.recyclerView = null;
    target.view_keybord = null;
    target.bottomRelate = null;
    target.rootLayout = null;
    target.scrollView = null;
    target.linearLayout = null;

    // Listeners are removed so the views no longer reference this activity after unbinding.
    view7f0a020e.setOnClickListener(null);
    view7f0a020e = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a06b5.setOnClickListener(null);
    view7f0a06b5 = null;
  }
}
