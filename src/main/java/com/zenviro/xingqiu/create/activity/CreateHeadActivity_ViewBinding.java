/*
 * Binds CreateHeadActivity's views: it looks up required views under a source view, assigns
 * recyclerView and headIv to the activity, and attaches debouncing click listeners on headIv,
 * blackIv and startLinear that all forward to target.onClick. The one-argument constructor uses
 * the activity window's decor view as the source. unbind clears the activity's fields and detaches
 * the listeners, and a second call throws IllegalStateException.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class CreateHeadActivity_ViewBinding implements Unbinder {
  private CreateHeadActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view7f0a020e;

  private View view7f0a00a4;

  private View view7f0a06b5;

  public CreateHeadActivity_ViewBinding(CreateHeadActivity target) {
    // Binding starts from the decor view, so every id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateHeadActivity_ViewBinding(final CreateHeadActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.headIv, "field 'headIv' and method 'onClick'");
    target.headIv = Utils.castView(view, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    view7f0a020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    CreateHeadActivity target = this.target;
    // A null target means unbind already ran, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.headIv = null;

    view7f0a020e.setOnClickListener(null);
    view7f0a020e = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a06b5.setOnClickListener(null);
    view7f0a06b5 = null;
  }
}
