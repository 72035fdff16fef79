/*
 * Connects a ChatFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each view by resource id under the given root. It casts each view to the
 * type of the fragment field that receives it and stores it there. For clickable views it also
 * installs a debouncing listener that forwards to the fragment's single onClick handler, and keeps
 * the view in a private field. unbind reverses all of this and may run only once, so the
 * fragment's view fields are filled only between construction and unbind.
 */
package com.zenviro.xingqiu.chat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.CircularVideoView;
import com.zenviro.xingqiu.chat.SoundWaveView;
import com.zenviro.xingqiu.chat.view.ChatMoreView;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.ChatPullToRefreshLayout;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private ChatFragment target;

  /**
   * Each view that gets a click listener is kept in one of these fields so unbind can remove its
   * listener. This includes videoImg, setIv and serviceIv, which have no matching fragment field.
   */
  private View mEditTextView;

  private View sendTvView;

  private View videoRelateView;

  private View videoIvView;

  private View editIvView;

  private View videoTvView;

  private View goldTvView;

  private View vipLinear1View;

  private View vipLinear2View;

  private View instructIvView;

  private View vipIvView;

  private View m1TvView;

  private View videoImgView;

  private View setIvView;

  private View serviceIvView;

  /**
   * source is the root searched for every id. Every lookup is required: if the layout lacks one of
   * these ids, or holds a view of a different class there, the constructor throws with the quoted
   * description in the message. Fields assigned before the failing lookup stay set.
   */
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found first, then cast into the fragment
    // field, then remembered in a private field and given a listener.
    View view;
    // The id content_lv resolves to the pullList field, so the field name and the layout id differ
    // here.
    target.pullList = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'pullList'", ChatPullToRefreshLayout.class);
    target.relateChat = Utils.findRequiredViewAsType(source, R.id.relateChat, "field 'relateChat'", RelativeLayout.class);
    // findRequiredView returns a plain View, so the same reference can be both cast into the field
    // and stored for unbind. The description names both the field and the method, for error
    // messages.
    view = Utils.findRequiredView(source, R.id.mess_et, "field 'mEditTextContent' and method 'onClick'");
    target.mEditTextContent = Utils.castView(view, R.id.mess_et, "field 'mEditTextContent'", EditText.class);
    mEditTextView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still
    // pending, so rapid taps reach onClick once. Every listener here calls the same
    // target.onClick, which receives the clicked view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", AppCompatTextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_keybord, and likewise vi further down, is bound as a plain View with no cast, so any
    // view class at that id is accepted.
    target.view_keybord = Utils.findRequiredView(source, R.id.view_keybord, "field 'view_keybord'");
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", AppCompatImageView.class);
    target.convertButton = Utils.findRequiredViewAsType(source, R.id.convert_button, "field 'convertButton'", AppCompatImageView.class);
    // videoRelate is both stored on the fragment and clickable, while videoRelate_layout below is
    // only stored.
    view = Utils.findRequiredView(source, R.id.videoRelate, "field 'videoRelate' and method 'onClick'");
    target.videoRelate = Utils.castView(view, R.id.videoRelate, "field 'videoRelate'", RelativeLayout.class);
    videoRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoRelate_layout = Utils.findRequiredViewAsType(source, R.id.videoRelate_layout, "field 'videoRelate_layout'", RelativeLayout.class);
    // These wave and video views are typed to project and library classes. The layout must declare
    // exactly these classes, or subclasses, at these ids, or castView throws.
    target.soundWaveView = Utils.findRequiredViewAsType(source, R.id.sound_wave_view, "field 'soundWaveView'", SoundWaveView.class);
    target.voiceWaveView3 = Utils.findRequiredViewAsType(source, R.id.voiceWaveView3, "field 'voiceWaveView3'", VoiceWaveView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.videoView_false = Utils.findRequiredViewAsType(source, R.id.videoView_false, "field 'videoView_false'", VideoView.class);
    target.circularVideoView = Utils.findRequiredViewAsType(source, R.id.circularVideoView, "field 'circularVideoView'", CircularVideoView.class);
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
    view = Utils.findRequiredView(source, R.id.goldTv, "field 'goldTv' and method 'onClick'");
    target.goldTv = Utils.castView(view, R.id.goldTv, "field 'goldTv'", AppCompatTextView.class);
    goldTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.send_vip_numTv = Utils.findRequiredViewAsType(source, R.id.send_vip_numTv, "field 'send_vip_numTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.vipLinear1, "field 'vipLinear1' and method 'onClick'");
    target.vipLinear1 = Utils.castView(view, R.id.vipLinear1, "field 'vipLinear1'", LinearLayout.class);
    vipLinear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipLinear2, "field 'vipLinear2' and method 'onClick'");
    target.vipLinear2 = Utils.castView(view, R.id.vipLinear2, "field 'vipLinear2'", LinearLayout.class);
    vipLinear2View = view;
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
    view = Utils.findRequiredView(source, R.id.vipIv, "field 'vipIv' and method 'onClick'");
    target.vipIv = Utils.castView(view, R.id.vipIv, "field 'vipIv'", AppCompatImageView.class);
    vipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vi = Utils.findRequiredView(source, R.id.vi, "field 'vi'");
    target.aiName = Utils.findRequiredViewAsType(source, R.id.aiName, "field 'aiName'", AppCompatTextView.class);
    target.show_Id = Utils.findRequiredViewAsType(source, R.id.show_Id, "field 'show_Id'", AppCompatTextView.class);
    target.chatMoreView = Utils.findRequiredViewAsType(source, R.id.chatMoreView, "field 'chatMoreView'", ChatMoreView.class);
    view = Utils.findRequiredView(source, R.id.m1Tv, "field 'm1Tv' and method 'onClick'");
    target.m1Tv = Utils.castView(view, R.id.m1Tv, "field 'm1Tv'", AppCompatTextView.class);
    m1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // videoImg, setIv and serviceIv are bound only for clicks. No fragment field receives them, so
    // the reference stored here is the only one the binding keeps.
    view = Utils.findRequiredView(source, R.id.videoImg, "method 'onClick'");
    videoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setIv, "method 'onClick'");
    setIvView = view;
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
  }

  /**
   * Clears the fragment fields first, then detaches every listener so the views no longer hold
   * callbacks into the fragment.
   */
  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // target doubles as the bound flag: a second call finds null and throws IllegalStateException
    // instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared immediately, so the check above fails for every later call.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A new bound field needs a matching
    // line, or the fragment keeps a view reference after unbind.
    target.pullList = null;
    target.relateChat = null;
    target.mEditTextContent = null;
    target.sendTv = null;
    target.view_keybord = null;
    target.cancelButton = null;
    target.convertButton = null;
    target.videoRelate = null;
    target.videoRelate_layout = null;
    target.soundWaveView = null;
    target.voiceWaveView3 = null;
    target.videoView = null;
    target.videoView_false = null;
    target.circularVideoView = null;
    target.videoIv = null;
    target.editIv = null;
    target.videoTv = null;
    target.textTv = null;
    target.goldTv = null;
    target.send_vip_numTv = null;
    target.vipLinear1 = null;
    target.vipLinear2 = null;
    target.instructIv = null;
    target.vipIv = null;
    target.vi = null;
    target.aiName = null;
    target.show_Id = null;
    target.chatMoreView = null;
    target.m1Tv = null;

    // Each listener is an anonymous class holding target, so removing it drops the view's link
    // back to the fragment. The private field is then nulled too. Any view given a listener in the
    // constructor needs its pair of lines here.
    mEditTextView.setOnClickListener(null);
    mEditTextView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    videoRelateView.setOnClickListener(null);
    videoRelateView = null;
    videoIvView.setOnClickListener(null);
    videoIvView = null;
    editIvView.setOnClickListener(null);
    editIvView = null;
    videoTvView.setOnClickListener(null);
    videoTvView = null;
    goldTvView.setOnClickListener(null);
    goldTvView = null;
    vipLinear1View.setOnClickListener(null);
    vipLinear1View = null;
    vipLinear2View.setOnClickListener(null);
    vipLinear2View = null;
    instructIvView.setOnClickListener(null);
    instructIvView = null;
    vipIvView.setOnClickListener(null);
    vipIvView = null;
    m1TvView.setOnClickListener(null);
    m1TvView = null;
    videoImgView.setOnClickListener(null);
    videoImgView = null;
    setIvView.setOnClickListener(null);
    setIvView = null;
    serviceIvView.setOnClickListener(null);
    serviceIvView = null;
  }
}
