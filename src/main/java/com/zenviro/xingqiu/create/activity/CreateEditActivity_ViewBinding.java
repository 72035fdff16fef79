/*
 * Binds every annotated view field of CreateEditActivity from a root view, and routes clicks on
 * blackIv and startLinear to its onClick. A view that carries both a field and a click handler is
 * looked up once, cast into the field, and kept privately so unbind can remove its listener.
 * unbind nulls all eleven fields on the activity, then detaches both listeners.
 */
package com.zenviro.xingqiu.create.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class CreateEditActivity_ViewBinding implements Unbinder {
  private CreateEditActivity target;

  private View blackIvView;

  private View startLinearView;

  @UiThread
  public CreateEditActivity_ViewBinding(CreateEditActivity target) {
    // Searches the whole decor view, so it only finds the ids once the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateEditActivity_ViewBinding(final CreateEditActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts this description in its exception when the id is absent or the view has the
    // wrong type. It names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.blackIv, "field 'blackIv' and method 'onClick'");
    target.blackIv = Utils.castView(view, R.id.blackIv, "field 'blackIv'", YLCircleImageView.class);
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    // The view field is a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", AppCompatTextView.class);
    target.editNumberTv = Utils.findRequiredViewAsType(source, R.id.editNumberTv, "field 'editNumberTv'", AppCompatEditText.class);
    target.edRelate = Utils.findRequiredViewAsType(source, R.id.edRelate, "field 'edRelate'", RelativeLayout.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", AppCompatTextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.startLinear, "field 'startLinear' and method 'onClick'");
    target.startLinear = Utils.castView(view, R.id.startLinear, "field 'startLinear'", LinearLayout.class);
    startLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRelate = Utils.findRequiredViewAsType(source, R.id.bottomRelate, "field 'bottomRelate'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEditActivity target = this.target;
    // Guards against a double unbind: target is cleared right after this check, so a second call
    // always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackIv = null;
    target.relate = null;
    target.view = null;
    target.title1 = null;
    target.editNumberTv = null;
    target.edRelate = null;
    target.title2 = null;
    target.editTv = null;
    target.startLinear = null;
    target.bottomRelate = null;
    target.titleTv = null;

    // Listeners are removed through the saved references, not the activity fields, which were just
    // nulled above.
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    startLinearView.setOnClickListener(null);
    startLinearView = null;
  }
}
