/*
 * Connects FortuneMainActivity's annotated view fields and its onClick method to views in the
 * activity's layout. The constructor finds each required view by id, casts it, and assigns it to
 * the target. For nine clickable ids it installs a DebouncingOnClickListener that forwards to
 * target.onClick, and it keeps those views so unbind can detach the listeners. unbind clears every
 * target field and listener, and a second call throws.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class FortuneMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the marker for whether the bindings are
   * still active.
   */
  private FortuneMainActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; most of them have
   * no matching field in the activity.
   */
  private View vipIvView;

  private View setUpIvView;

  private View serviceIvView;

  private View maleRelateView;

  private View femaleRelateView;

  private View timeRelateView;

  private View fortuneBtnIvView;

  private View recordIvView;

  private View blackIvView;

  @UiThread
  public FortuneMainActivity_ViewBinding(FortuneMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FortuneMainActivity_ViewBinding(final FortuneMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type. The
    // description string names the field in that error.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.aiName = Utils.findRequiredViewAsType(source, R.id.aiName, "field 'aiName'", AppCompatTextView.class);
    target.showId = Utils.findRequiredViewAsType(source, R.id.show_Id, "field 'showId'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    // vipIv is both a bound field and a click target, so it is found once, cast into the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.vipIv, "field 'vipIv' and method 'onClick'");
    target.vipIv = Utils.castView(view, R.id.vipIv, "field 'vipIv'", AppCompatImageView.class);
    vipIvView = view;
    // Repeated rapid clicks are filtered before doClick runs; doClick forwards the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.maleIv = Utils.findRequiredViewAsType(source, R.id.maleIv, "field 'maleIv'", AppCompatImageView.class);
    target.femaleIv = Utils.findRequiredViewAsType(source, R.id.femaleIv, "field 'femaleIv'", AppCompatImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.setUpIv, "method 'onClick'");
    setUpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceIv, "method 'onClick'");
    serviceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.maleRelate, "method 'onClick'");
    maleRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.femaleRelate, "method 'onClick'");
    femaleRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeRelate, "method 'onClick'");
    timeRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fortune_btnIv, "method 'onClick'");
    fortuneBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordIv, "method 'onClick'");
    recordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackIv, "method 'onClick'");
    blackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FortuneMainActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after the bindings are released.
    target.videoView = null;
    target.aiName = null;
    target.showId = null;
    target.content = null;
    target.vipIv = null;
    target.maleIv = null;
    target.femaleIv = null;
    target.timeTv = null;
    target.nameEt = null;

    // Each listener captures target, so removing it also drops the view's reference back to the
    // activity.
    vipIvView.setOnClickListener(null);
    vipIvView = null;
    setUpIvView.setOnClickListener(null);
    setUpIvView = null;
    serviceIvView.setOnClickListener(null);
    serviceIvView = null;
    maleRelateView.setOnClickListener(null);
    maleRelateView = null;
    femaleRelateView.setOnClickListener(null);
    femaleRelateView = null;
    timeRelateView.setOnClickListener(null);
    timeRelateView = null;
    fortuneBtnIvView.setOnClickListener(null);
    fortuneBtnIvView = null;
    recordIvView.setOnClickListener(null);
    recordIvView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
  }
}
