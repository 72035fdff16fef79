/*
 * Binds ChatActivity's fields to views in its layout and routes clicks on ten views to
 * ChatActivity.onClick. The constructor looks up each required view by id under the source view,
 * casts it to the field's type and attaches a debouncing click listener. It keeps each clicked
 * view so that unbind can detach its listener. unbind nulls every bound field on the activity,
 * removes each listener and clears its own references; a second call throws IllegalStateException.
 */
package com.zenviro.xingqiu.chat.activity;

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
import com.zenviro.xingqiu.chat.SoundWaveView;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.PullToRefreshLayout;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChatActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. The last four (setIv,
   * vipIv, serviceIv, blackIv) have no matching activity field.
   */
  private View messEtView;

  private View sendTextView;

  private View instructIvView;

  private View videoIvView;

  private View editIvView;

  private View videoTvView;

  private View setIvView;

  private View vipIvView;

  private View serviceIvView;

  private View blackIvView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Views are searched under the window's decor view, so the activity's layout must already be
    // in the window.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // The string passed with each id describes the binding and is used in the error raised when a
    // view is missing or has the wrong type.
    target.pullList = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'pullList'", PullToRefreshLayout.class);
    target.relateChat = Utils.findRequiredViewAsType(source, R.id.relateChat, "field 'relateChat'", RelativeLayout.class);
    // mess_et both fills a field and gets a click listener, so the view is looked up once, cast
    // for the field and kept in messEtView.
    view = Utils.findRequiredView(source, R.id.mess_et, "field 'mEditTextContent' and method 'onClick'");
    target.mEditTextContent = Utils.castView(view, R.id.mess_et, "field 'mEditTextContent'", EditText.class);
    messEtView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession. Each listener
    // passes the clicked view on, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", AppCompatTextView.class);
    sendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instructIv, "field 'instructIv' and method 'onClick'");
    target.instructIv = Utils.castView(view, R.id.instructIv, "field 'instructIv'", AppCompatImageView.class);
    instructIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_keybord is bound as a plain View, with no cast.
    target.view_keybord = Utils.findRequiredView(source, R.id.view_keybord, "field 'view_keybord'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", AppCompatImageView.class);
    target.convertButton = Utils.findRequiredViewAsType(source, R.id.convert_button, "field 'convertButton'", AppCompatImageView.class);
    target.videoRelate = Utils.findRequiredViewAsType(source, R.id.videoRelate_layout, "field 'videoRelate'", RelativeLayout.class);
    target.soundWaveView = Utils.findRequiredViewAsType(source, R.id.sound_wave_view, "field 'soundWaveView'", SoundWaveView.class);
    target.voiceWaveView3 = Utils.findRequiredViewAsType(source, R.id.voiceWaveView3, "field 'voiceWaveView3'", VoiceWaveView.class);
    view = Utils.findRequiredView(source, R.id.videoIv, "field 'videoIv' and method 'onClick'");
    target.videoIv = Utils.castView(view, R.id.videoIv, "field 'videoIv'", AppCompatImageView.class);
    videoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editIv, "field 'editIv' and method 'onClick'");
    target.editIv = Utils.castView(view, R.id.editIv, "field 'editIv'", AppCompatImageView.class);
    editIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoTv, "field 'videoTv' and method 'onClick'");
    target.videoTv = Utils.castView(view, R.id.videoTv, "field 'videoTv'", AppCompatTextView.class);
    videoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    // These last four ids get only click listeners; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.setIv, "method 'onClick'");
    setIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipIv, "method 'onClick'");
    vipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceIv, "method 'onClick'");
    serviceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  public void unbind() {
    // The target is copied to a local before the field is nulled so it stays usable for the
    // clearing below.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields sees null.
    target.pullList = null;
    target.relateChat = null;
    target.mEditTextContent = null;
    target.sendTv = null;
    target.instructIv = null;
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

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    messEtView.setOnClickListener(null);
    messEtView = null;
    sendTextView.setOnClickListener(null);
    sendTextView = null;
    instructIvView.setOnClickListener(null);
    instructIvView = null;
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
