/*
 * Wires ShowCreateImgActivity's views. The constructor looks up ten views by id and stores them in
 * the activity's fields, then gives five more ids one shared click route that calls the activity's
 * onClick with the tapped view. unbind reverses this by clearing the fields and listeners. It may
 * run only once per binding, since a second call finds the target already cleared and throws.
 */
package com.zenviro.xingqiu.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class ShowCreateImgActivity_ViewBinding implements Unbinder {
  private ShowCreateImgActivity target;

  private View[] clickViews;

  public ShowCreateImgActivity_ViewBinding(ShowCreateImgActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShowCreateImgActivity_ViewBinding(final ShowCreateImgActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent or the view has another type.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", AppCompatImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.againIv = Utils.findRequiredViewAsType(source, R.id.againIv, "field 'againIv'", AppCompatImageView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.contentTv_share = Utils.findRequiredViewAsType(source, R.id.contentTv_share, "field 'contentTv_share'", AppCompatTextView.class);
    target.headIv_share = Utils.findRequiredViewAsType(source, R.id.headIv_share, "field 'headIv_share'", AppCompatImageView.class);
    target.relateShare = Utils.findRequiredViewAsType(source, R.id.relateShare, "field 'relateShare'", RelativeLayout.class);
    target.imgBgIv = Utils.findRequiredViewAsType(source, R.id.imgBgIv, "field 'imgBgIv'", AppCompatImageView.class);
    target.imgBgIv_share = Utils.findRequiredViewAsType(source, R.id.imgBgIv_share, "field 'imgBgIv_share'", AppCompatImageView.class);
    // The activity's two raw ids are the layout's preservationIv and rightIv.
    int[] ids = {R.id.shareLinear, R.id.downloadLinear, R.id.blackIv, R.id.preservationIv, R.id.rightIv};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // The debouncing listener drops a further tap that arrives while a previous tap's reset is
      // still pending, so a quick double tap triggers onClick only once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ShowCreateImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.contentTv = null;
    target.againIv = null;
    target.iv_qr_code = null;
    target.nameTv = null;
    target.contentTv_share = null;
    target.headIv_share = null;
    target.relateShare = null;
    target.imgBgIv = null;
    target.imgBgIv_share = null;

    // clickViews is kept so that this loop can detach exactly the listeners set in the
    // constructor.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
