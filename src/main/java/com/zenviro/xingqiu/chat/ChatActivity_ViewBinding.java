/*
 * Connects ChatActivity's layout to its fields and click handling using ButterKnife. The
 * constructor looks up each required view in the source tree and assigns it to the matching field
 * on the activity. For nine views it also installs a debouncing listener that forwards every click
 * to the activity's single onClick, which must tell the views apart by id. Those clickable views
 * are also held in this object's own fields so that unbind can detach their listeners later.
 * unbind must run at most once; it clears the activity's fields and the listeners together.
 */
package com.zenviro.xingqiu.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.PullToRefreshLayout;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call detects
   * that the bindings were already cleared.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for each of the
   * other View fields below.
   */
  private View messEtView;

  private View sendTvView;

  private View videoIvView;

  private View editIvView;

  private View videoTvView;

  private View setIvView;

  private View vipIvView;

  private View serviceIvView;

  private View blackIvView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's window hierarchy.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method if the id
   * is absent or the view has the wrong type. A layout missing any of these ids therefore fails
   * here, rather than later with a null field.
   */
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.pullList = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'pullList'", PullToRefreshLayout.class);
    target.relateChat = Utils.findRequiredViewAsType(source, R.id.relateChat, "field 'relateChat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mess_et, "field 'mEditTextContent' and method 'onClick'");
    target.mEditTextContent = Utils.castView(view, R.id.mess_et, "field 'mEditTextContent'", EditText.class);
    messEtView = view;
    // The debounce flag is shared by all of these listeners, so a tap on any debounced view is
    // ignored until the reset posted after the previous tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", AppCompatTextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_keybord is bound as a plain View, with no cast.
    target.view_keybord = Utils.findRequiredView(source, R.id.view_keybord, "field 'view_keybord'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", AppCompatImageView.class);
    target.convertButton = Utils.findRequiredViewAsType(source, R.id.convert_button, "field 'convertButton'", AppCompatImageView.class);
    target.videoRelate = Utils.findRequiredViewAsType(source, R.id.videoRelate, "field 'videoRelate'", RelativeLayout.class);
    target.soundWaveView = Utils.findRequiredViewAsType(source, R.id.sound_wave_view, "field 'soundWaveView'", SoundWaveView.class);
    target.voiceWaveView3 = Utils.findRequiredViewAsType(source, R.id.voiceWaveView3, "field 'voiceWaveView3'", VoiceWaveView.class);
    view = Utils.findRequiredView(source, R.id.videoIv, "field 'videoIv' and method 'onClick'");
    target.videoIv = Utils.castView(view, R.id.videoIv, "field 'videoIv'", AppCompatImageView.class);
    videoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editIv, "field 'editIv' and method 'onClick'");
    target.editIv = Utils.castView(view, R.id.editIv, "field 'editIv'", AppCompatImageView.class);
    editIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoTv, "field 'videoTv' and method 'onClick'");
    target.videoTv = Utils.castView(view, R.id.videoTv, "field 'videoTv'", AppCompatTextView.class);
    videoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    // setIv, vipIv, serviceIv and blackIv are bound for clicks only; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.setIv, "method 'onClick'");
    setIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipIv, "method 'onClick'");
    vipIvView = view;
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
  public void unbind() {
    // Copying to a local before nulling this.target means a second call hits the null check and
    // throws instead of touching the fields again.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references; any access to these fields after unbind sees null.
    target.pullList = null;
    target.relateChat = null;
    target.mEditTextContent = null;
    target.sendTv = null;
    target.view_keybord = null;
    target.scrollView = null;
    target.cancelButton = null;
    target.convertButton = null;
    target.videoRelate = null;
    target.soundWaveView = null;
    target.voiceWaveView3 = null;
    target.videoIv = null;
    target.editIv = null;
    target.videoTv = null;
    target.textTv = null;
    target.titleTv = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener that captured target.
    messEtView.setOnClickListener(null);
    messEtView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    videoIvView.setOnClickListener(null);
    videoIvView = null;
    editIvView.setOnClickListener(null);
    editIvView = null;
    videoTvView.setOnClickListener(null);
    videoTvView = null;
    setIvView.setOnClickListener(null);
    setIvView = null;
    vipIvView.setOnClickListener(null);
    vipIvView = null;
    serviceIvView.setOnClickListener(null);
    serviceIvView = null;
    blackIvView.setOnClickListener(null);
    blackIvView = null;
  }
}
