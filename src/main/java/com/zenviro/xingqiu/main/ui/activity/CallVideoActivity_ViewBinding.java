/*
 * Binds the video call screen's views to fields on a CallVideoActivity and sends taps on four
 * control containers (microphone, close, speaker, camera) to the activity's one onClick method.
 * The constructor finds each required view, assigns text, image, camera preview, player and list
 * fields, then attaches debounced click listeners while keeping each clickable view in a field
 * here. unbind reverses this: it nulls the activity's fields and removes every listener, and it
 * may be called only once per binding.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.view.CameraPreview;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.ChatPullToRefreshLayout;

public class CallVideoActivity_ViewBinding implements Unbinder {
  private CallVideoActivity target;

  private View microphoneLinearView;

  private View closeLinearView;

  private View speakerLinearlView;

  private View cameraLinearlView;

  public CallVideoActivity_ViewBinding(CallVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and a missing id throws at that point, so fields assigned before it stay
   * set on the activity.
   */
  public CallVideoActivity_ViewBinding(final CallVideoActivity target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    target.microphoneTv = Utils.findRequiredViewAsType(source, R.id.microphoneTv, "field 'microphoneTv'", AppCompatTextView.class);
    target.speakerTv = Utils.findRequiredViewAsType(source, R.id.speakerTv, "field 'speakerTv'", AppCompatTextView.class);
    target.microphoneIv = Utils.findRequiredViewAsType(source, R.id.microphoneIv, "field 'microphoneIv'", AppCompatImageView.class);
    target.speakerIv = Utils.findRequiredViewAsType(source, R.id.speakerIv, "field 'speakerIv'", AppCompatImageView.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", CameraPreview.class);
    target.cameraTv = Utils.findRequiredViewAsType(source, R.id.cameraTv, "field 'cameraTv'", AppCompatTextView.class);
    target.cameraIv = Utils.findRequiredViewAsType(source, R.id.cameraIv, "field 'cameraIv'", AppCompatImageView.class);
    // Two fields do not match their ids: styled_player_view fills playerView and content_lv fills
    // pullList, so renaming either id means changing these lines.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.styled_player_view, "field 'playerView'", StyledPlayerView.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'pullList'", ChatPullToRefreshLayout.class);
    View view;
    // None of the four clickable containers is stored on the activity, and all share onClick,
    // which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.microphoneLinear, "method 'onClick'");
    microphoneLinearView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeLinear, "method 'onClick'");
    closeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speakerLinearl, "method 'onClick'");
    speakerLinearlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraLinearl, "method 'onClick'");
    cameraLinearlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallVideoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling fields on an activity
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.microphoneTv = null;
    target.speakerTv = null;
    target.microphoneIv = null;
    target.speakerIv = null;
    target.textureView = null;
    target.cameraTv = null;
    target.cameraIv = null;
    target.playerView = null;
    target.pullList = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the views
    // are then nulled so this binding holds nothing from the screen.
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
