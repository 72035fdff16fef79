/*
 * Binds TimeDialog's four view fields and routes taps on buttonIv, bottomTv and closeIv to its
 * onClick through debouncing listeners. A single lookup gives buttonIv both its field and its
 * listener, and the same holds for bottomTv, while closeIv only gets a listener. The three clicked
 * views are kept so that unbind can detach them.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class TimeDialog_ViewBinding implements Unbinder {
    private TimeDialog target;
    private View view2131361970,view2131361992,view2131361991;

    public TimeDialog_ViewBinding(TimeDialog target) {
        // Searches from the dialog window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public TimeDialog_ViewBinding(final TimeDialog target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.buttonIv, "field 'buttonIv' and method 'onClick'");
        // castView throws if the found view is not an AppCompatImageView, so the layout must
        // declare these ids with that type.
        target.buttonIv = Utils.castView(view, R.id.buttonIv, "field 'buttonIv'", AppCompatImageView.class);
        view2131361992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomTv, "field 'bottomTv' and method 'onClick'");
        target.bottomTv = Utils.castView(view, R.id.bottomTv, "field 'bottomTv'", AppCompatImageView.class);
        view2131361991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // closeIv has no field in the dialog, so only its view is kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
        view2131361970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TimeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw. The fields are nulled before the
        // listeners are removed, and after this setDialogTv would hit null views.
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
        target.buttonIv = null;
        target.bottomTv = null;

        view2131361992.setOnClickListener(null);
        view2131361992 = null;
        view2131361991.setOnClickListener(null);
        view2131361991 = null;
        view2131361970.setOnClickListener(null);
        view2131361970 = null;
    }
}
