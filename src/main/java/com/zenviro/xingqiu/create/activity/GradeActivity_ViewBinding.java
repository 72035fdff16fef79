/*
 * Connects a GradeActivity to its layout by storing recyclerView in the activity and giving
 * blackIv a debouncing click listener that calls the activity's onClick(View). unbind() clears
 * both and throws if it is called again.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class GradeActivity_ViewBinding implements Unbinder {
  private GradeActivity target;

  private View blackIvView;

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeActivity_ViewBinding(final GradeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    blackIvView.setOnClickListener(null);
    blackIvView = null;
  }
}
