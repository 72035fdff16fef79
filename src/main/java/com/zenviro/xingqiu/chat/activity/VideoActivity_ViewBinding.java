/*
 * Binds fourteen view fields of VideoActivity by id and connects four clickable containers to its
 * onClick, passing the clicked view. unbind clears the same fields and listeners.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.view.CameraPreview;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.ChatPullToRefreshLayout;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * The four click sources are held only here, not in the activity, so that unbind can detach
   * their listeners.
   */
  private View microphoneLinearView;

  private View closeLinearView;

  private View speakerLinearlView;

  private View cameraLinearlView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // With no explicit root given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws when the id is absent or the view's type does not match, so the layout
    // must provide each of these views.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    target.microphoneTv = Utils.findRequiredViewAsType(source, R.id.microphoneTv, "field 'microphoneTv'", AppCompatTextView.class);
    target.speakerTv = Utils.findRequiredViewAsType(source, R.id.speakerTv, "field 'speakerTv'", AppCompatTextView.class);
    target.microphoneIv = Utils.findRequiredViewAsType(source, R.id.microphoneIv, "field 'microphoneIv'", AppCompatImageView.class);
    target.speakerIv = Utils.findRequiredViewAsType(source, R.id.speakerIv, "field 'speakerIv'", AppCompatImageView.class);
    // textureView must be the app's CameraPreview view.
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", CameraPreview.class);
    target.cameraTv = Utils.findRequiredViewAsType(source, R.id.cameraTv, "field 'cameraTv'", AppCompatTextView.class);
    target.cameraIv = Utils.findRequiredViewAsType(source, R.id.cameraIv, "field 'cameraIv'", AppCompatImageView.class);
    // Field and id names differ for the players and the list: playerView and playerViewTwo come
    // from the two styled player ids, and pullList comes from content_lv.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.styled_player_view, "field 'playerView'", StyledPlayerView.class);
    target.playerViewTwo = Utils.findRequiredViewAsType(source, R.id.styled_player_view_Two, "field 'playerViewTwo'", StyledPlayerView.class);
    target.haveRelate = Utils.findRequiredViewAsType(source, R.id.haveRelate, "field 'haveRelate'", RelativeLayout.class);
    target.haveTv = Utils.findRequiredViewAsType(source, R.id.haveTv, "field 'haveTv'", AppCompatTextView.class);
    target.gifIv = Utils.findRequiredViewAsType(source, R.id.gifIv, "field 'gifIv'", AppCompatImageView.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'pullList'", ChatPullToRefreshLayout.class);
    // These containers are looked up without a type check, since only their click is used. All
    // four call the same onClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.microphoneLinear, "method 'onClick'");
    microphoneLinearView = view;
    // Rapid repeat taps are filtered before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeLinear, "method 'onClick'");
    closeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speakerLinearl, "method 'onClick'");
    speakerLinearlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraLinearl, "method 'onClick'");
    cameraLinearlView = view;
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
    VideoActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.timeTv = null;
    target.microphoneTv = null;
    target.speakerTv = null;
    target.microphoneIv = null;
    target.speakerIv = null;
    target.textureView = null;
    target.cameraTv = null;
    target.cameraIv = null;
    target.playerView = null;
    target.playerViewTwo = null;
    target.haveRelate = null;
    target.haveTv = null;
    target.gifIv = null;
    target.pullList = null;

    // Removing the listeners breaks the link from each container back to the activity.
    microphoneLinearView.setOnClickListener(null);
    microphoneLinearView = null;
    closeLinearView.setOnClickListener(null);
    closeLinearView = null;
    speakerLinearlView.setOnClickListener(null);
    speakerLinearlView = null;
    cameraLinearlView.setOnClickListener(null);
    cameraLinearlView = null;
  }
}
