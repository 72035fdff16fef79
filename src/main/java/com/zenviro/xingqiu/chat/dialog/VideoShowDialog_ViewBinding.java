/*
 * Binds VideoShowDialog's durationLinear and durationTv fields. It attaches debouncing listeners
 * to five views, durationLinear, videoLinear, voiceLinear, closeTv and view, and each listener
 * calls the dialog's onClick with the tapped view. Each clicked view is kept in its own field so
 * that unbind can later remove its listener, and unbind also nulls the two dialog fields. Unbind
 * may run only once per binding.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class VideoShowDialog_ViewBinding implements Unbinder {
    private VideoShowDialog target;
    private View view2131364256, view2131364277, view2131362066, view2131364244, view2131362166;

    public VideoShowDialog_ViewBinding(VideoShowDialog target) {
        // Uses the window's decor view as the search root, so the dialog's layout must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public VideoShowDialog_ViewBinding(final VideoShowDialog target, View source) {
        this.target = target;

        View view;
        // durationLinear is looked up once and serves both as a field and as a click target.
        view = Utils.findRequiredView(source, R.id.durationLinear, "field 'durationLinear' and method 'onClick'");
        target.durationLinear = Utils.castView(view, R.id.durationLinear, "field 'durationLinear'", LinearLayout.class);
        view2131364256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // durationTv only receives text, so it gets no listener.
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.videoLinear, "method 'onClick'");
        view2131364277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voiceLinear, "method 'onClick'");
        view2131364244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeTv, "method 'onClick'");
        view2131362066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The element with id view is routed to onClick, where it dismisses just as closeTv does.
        view = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
        view2131362166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoShowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw. The fields are then nulled and all
        // five listeners removed, so the views no longer reference the dialog.
        this.target = null;

        target.durationLinear = null;
        target.durationTv = null;

        view2131364256.setOnClickListener(null);
        view2131364256 = null;
        view2131364277.setOnClickListener(null);
        view2131364277 = null;
        view2131362066.setOnClickListener(null);
        view2131362066 = null;
        view2131364244.setOnClickListener(null);
        view2131364244 = null;
        view2131362166.setOnClickListener(null);
        view2131362166 = null;
    }
}
