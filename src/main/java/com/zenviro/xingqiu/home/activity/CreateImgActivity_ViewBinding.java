/*
 * Connects CreateImgActivity to its layout through ButterKnife. The two-argument constructor looks
 * up each required view by id, stores it in the activity's fields and wires three clickable views
 * to the activity's onClick(View). The one-argument form uses the window's decor view as the root.
 * The clickable views stay referenced here until unbind, so their listeners can be removed.
 */
package com.zenviro.xingqiu.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CreateImgActivity_ViewBinding implements Unbinder {
  private CreateImgActivity target;

  private View startLinearView;

  private View blackIvView;

  private View bottomRelateView;

  public CreateImgActivity_ViewBinding(CreateImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateImgActivity_ViewBinding(final CreateImgActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field name is used in the error raised when the id is missing from the layout or
    // the view has another type.
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", AppCompatEditText.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", AppCompatTextView.class);
    target.titleRcy = Utils.findRequiredViewAsType(source, R.id.titleRcy, "field 'titleRcy'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sizeRv = Utils.findRequiredViewAsType(source, R.id.sizeRv, "field 'sizeRv'", RecyclerView.class);
    target.topNumberTv = Utils.findRequiredViewAsType(source, R.id.topNumberTv, "field 'topNumberTv'", AppCompatTextView.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.startLinear, "method 'onClick'");
    startLinearView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onClick(View), so a double tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // bottomRelate is routed to the same onClick(View) as the other two views.
    view = Utils.findRequiredView(source, R.id.bottomRelate, "method 'onClick'");
    bottomRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateImgActivity target = this.target;
    // The first call clears target, so a second unbind fails here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTv = null;
    target.numberTv = null;
    target.titleRcy = null;
    target.recyclerView = null;
    target.sizeRv = null;
    target.topNumberTv = null;
    target.coinTv = null;

    // Listeners are detached before the references are dropped, so the views no longer hold a
    // callback into the activity.
    startLinearView.setOnClickListener(null);
    startLinearView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    bottomRelateView.setOnClickListener(null);
    bottomRelateView = null;
  }
}
