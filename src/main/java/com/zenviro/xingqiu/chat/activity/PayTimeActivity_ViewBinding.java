/*
 * Butter Knife binding for PayTimeActivity. It stores the goods RecyclerView in the activity and
 * sends back and pay clicks to onClick through debouncing listeners. unbind clears the field and
 * both listeners, and a second call throws.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class PayTimeActivity_ViewBinding implements Unbinder {
  private PayTimeActivity target;

  private View blackIvView;

  private View bottomTvView;

  public PayTimeActivity_ViewBinding(PayTimeActivity target) {
    // The lookup starts from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PayTimeActivity_ViewBinding(final PayTimeActivity target, View source) {
    this.target = target;

    View view;
    target.bottomRecycler = Utils.findRequiredViewAsType(source, R.id.bottomRecycler, "field 'bottomRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomTv, "method 'onClick'");
    bottomTvView = view;
    // Debouncing drops a repeat tap that arrives while one is still being handled, which keeps the
    // pay button from creating two orders at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomRecycler = null;

    blackIvView.setOnClickListener(null);
    blackIvView = null;
    bottomTvView.setOnClickListener(null);
    bottomTvView = null;
  }
}
