/*
 * Binds the views of Create_CharacterActivity's layout to its fields and sends clicks on eight of
 * them to the activity's single onClick(View). The constructor looks up each id under a root view
 * and writes the typed view into the matching target field. For clickable ids it also keeps its
 * own reference, so the listener can be removed later. unbind() undoes both steps once: it nulls
 * the target's fields and detaches every listener it installed, and a second call throws. The
 * binding holds the activity only between construction and unbind().
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.view.MarqueeRecyclerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class Create_CharacterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value is how unbind() detects that it
   * has already run.
   */
  private Create_CharacterActivity target;

  /**
   * These clickable views are kept only so unbind() can detach their listeners; femaleIv, maleIv
   * and btnTv_Two have no field on the activity, so these are their only references.
   */
  private View blackIvThreeView;
  private View btnTvBindView;
  private View blackIvTwoView;
  private View blackIvView;
  private View loginIvView;
  private View femaleIvView;
  private View maleIvView;
  private View btnTvTwoView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window; the content must already be set before this runs, or the required lookups fail.
   */
  public Create_CharacterActivity_ViewBinding(Create_CharacterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Create_CharacterActivity_ViewBinding(final Create_CharacterActivity target, View view) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.realte_one = Utils.findRequiredViewAsType(view, R.id.realte_one, "field 'realte_one'", NestedScrollView.class);
    target.realte_two = Utils.findRequiredViewAsType(view, R.id.realte_two, "field 'realte_two'", RelativeLayout.class);
    target.realte_Three = Utils.findRequiredViewAsType(view, R.id.realte_Three, "field 'realte_Three'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", CircularProgressBar.class);
    target.hearImg = Utils.findRequiredViewAsType(view, R.id.hearImg, "field 'hearImg'", YLCircleImageView.class);
    // The field name and the layout id differ here: recyclerView is filled from R.id.topRecycler.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.topRecycler, "field 'recyclerView'", MarqueeRecyclerView.class);
    target.titleIv_Three = Utils.findRequiredViewAsType(view, R.id.titleIv_Three, "field 'titleIv_Three'", AppCompatImageView.class);
    target.videoView = Utils.findRequiredViewAsType(view, R.id.videoView, "field 'videoView'", VideoView.class);
    // Each clickable view is found once, cast for the field, stored for unbind(), then given a
    // listener; the description mentions both uses, so a missing id reports both.
    View view1 = Utils.findRequiredView(view, R.id.blackIv_Three, "field 'blackIv_Three' and method 'onClick'");
    target.blackIv_Three = Utils.castView(view1, R.id.blackIv_Three, "field 'blackIv_Three'", AppCompatImageView.class);
    blackIvThreeView = view1;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id;
    // the debouncing base class ignores further clicks until the main thread has moved past the
    // current one.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(view, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.videoRelate = Utils.findRequiredViewAsType(view, R.id.videoRelate, "field 'videoRelate'", RelativeLayout.class);
    View view2 = Utils.findRequiredView(view, R.id.btnTv_bind, "field 'btnTv_bind' and method 'onClick'");
    target.btnTv_bind = Utils.castView(view2, R.id.btnTv_bind, "field 'btnTv_bind'", AppCompatTextView.class);
    btnTvBindView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(view, R.id.nameEt, "field 'nameEt'", AppCompatEditText.class);
    View view3 = Utils.findRequiredView(view, R.id.blackIv_Two, "field 'blackIv_Two' and method 'onClick'");
    target.blackIv_Two = Utils.castView(view3, R.id.blackIv_Two, "field 'blackIv_Two'", AppCompatImageView.class);
    blackIvTwoView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.blackIv, "field 'blackIv' and method 'onClick'");
    target.blackIv = Utils.castView(view4, R.id.blackIv, "field 'blackIv'", AppCompatImageView.class);
    blackIvView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTv = Utils.findRequiredViewAsType(view, R.id.topTv, "field 'topTv'", AppCompatTextView.class);
    target.twoTv = Utils.findRequiredViewAsType(view, R.id.twoTv, "field 'twoTv'", AppCompatTextView.class);
    View view5 = Utils.findRequiredView(view, R.id.loginIv, "field 'loginIv' and method 'onClick'");
    target.loginIv = Utils.castView(view5, R.id.loginIv, "field 'loginIv'", AppCompatImageView.class);
    loginIvView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here view5 is reused for ids that are bound only to the click handler and have no field
    // on the activity.
    view5 = Utils.findRequiredView(view, R.id.femaleIv, "method 'onClick'");
    femaleIvView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view5 = Utils.findRequiredView(view, R.id.maleIv, "method 'onClick'");
    maleIvView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view5 = Utils.findRequiredView(view, R.id.btnTv_Two, "method 'onClick'");
    btnTvTwoView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once; afterwards the activity's bound fields are null, so any code that reads
   * them after unbind() sees null.
   */
  @Override
  public void unbind() {
    Create_CharacterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realte_one = null;
    target.realte_two = null;
    target.realte_Three = null;
    target.progressBar = null;
    target.hearImg = null;
    target.recyclerView = null;
    target.titleIv_Three = null;
    target.videoView = null;
    target.blackIv_Three = null;
    target.contentTv = null;
    target.videoRelate = null;
    target.btnTv_bind = null;
    target.nameEt = null;
    target.blackIv_Two = null;
    target.blackIv = null;
    target.topTv = null;
    target.twoTv = null;
    target.loginIv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // through the final target parameter.
    blackIvThreeView.setOnClickListener(null);
    blackIvThreeView = null;
    btnTvBindView.setOnClickListener(null);
    btnTvBindView = null;
    blackIvTwoView.setOnClickListener(null);
    blackIvTwoView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
    loginIvView.setOnClickListener(null);
    loginIvView = null;
    femaleIvView.setOnClickListener(null);
    femaleIvView = null;
    maleIvView.setOnClickListener(null);
    maleIvView = null;
    btnTvTwoView.setOnClickListener(null);
    btnTvTwoView = null;
  }
}
