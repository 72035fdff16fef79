/*
 * Wires a VoiceActivity's layout into the activity's view fields and sends taps on three
 * containers to the activity's single onClick method. The constructor looks up every view by id,
 * throwing if one is missing or of the wrong class. It keeps the three clickable views so their
 * listeners can be removed later. unbind reverses all of this and may run only once per binding.
 */
package com.zenviro.xingqiu.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.ChatPullToRefreshLayout;

public class VoiceActivity_ViewBinding implements Unbinder {
  private VoiceActivity target;

  /**
   * The three clickable views are held here only so unbind can detach their listeners. The
   * activity has no fields for them.
   */
  private View microphoneLinearView;

  private View closeLinearView;

  private View speakerLinearlView;

  public VoiceActivity_ViewBinding(VoiceActivity target) {
    // The decor view is used as the search root, so the activity must have set its content view
    // before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceActivity_ViewBinding(final VoiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text only names the field in that error message.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", AppCompatImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
    target.microphoneTv = Utils.findRequiredViewAsType(source, R.id.microphoneTv, "field 'microphoneTv'", AppCompatTextView.class);
    target.speakerTv = Utils.findRequiredViewAsType(source, R.id.speakerTv, "field 'speakerTv'", AppCompatTextView.class);
    target.microphoneIv = Utils.findRequiredViewAsType(source, R.id.microphoneIv, "field 'microphoneIv'", AppCompatImageView.class);
    target.speakerIv = Utils.findRequiredViewAsType(source, R.id.speakerIv, "field 'speakerIv'", AppCompatImageView.class);
    target.haveRelate = Utils.findRequiredViewAsType(source, R.id.haveRelate, "field 'haveRelate'", RelativeLayout.class);
    target.haveIv = Utils.findRequiredViewAsType(source, R.id.haveIv, "field 'haveIv'", AppCompatImageView.class);
    target.gifIv = Utils.findRequiredViewAsType(source, R.id.gifIv, "field 'gifIv'", AppCompatImageView.class);
    // The layout id content_lv differs from the field name pullList, so renaming either side means
    // editing this line.
    target.pullList = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'pullList'", ChatPullToRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.microphoneLinear, "method 'onClick'");
    microphoneLinearView = view;
    // The debouncing listener forwards only one click from a rapid burst, so repeated taps do not
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three containers share target.onClick, which has to tell them apart by the clicked
        // view's id.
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
  }

  @Override
  public void unbind() {
    VoiceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.timeTv = null;
    target.microphoneTv = null;
    target.speakerTv = null;
    target.microphoneIv = null;
    target.speakerIv = null;
    target.haveRelate = null;
    target.haveIv = null;
    target.gifIv = null;
    target.pullList = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity, so the views no
    // longer keep it reachable.
    microphoneLinearView.setOnClickListener(null);
    microphoneLinearView = null;
    closeLinearView.setOnClickListener(null);
    closeLinearView = null;
    speakerLinearlView.setOnClickListener(null);
    speakerLinearlView = null;
  }
}
