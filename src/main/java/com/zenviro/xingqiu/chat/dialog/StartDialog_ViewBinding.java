/*
 * Binds StartDialog by assigning contentTv and routing taps on closeIv and btnIv to onClick
 * through debouncing listeners. It keeps those two views so that unbind can remove their
 * listeners.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class StartDialog_ViewBinding implements Unbinder {
    private StartDialog target;
    private View view2131362020,view2131361979;

    public StartDialog_ViewBinding(StartDialog target) {
        // Uses the dialog window's decor view as the search root, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public StartDialog_ViewBinding(final StartDialog target, View source) {
        this.target = target;

        View view;
        // Throws if contentTv is missing or is not an AppCompatTextView.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
        view2131362020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnIv, "method 'onClick'");
        view2131361979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StartDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw. Nulling contentTv and removing both
        // listeners lets the dialog be released.
        this.target = null;

        target.contentTv = null;

        view2131362020.setOnClickListener(null);
        view2131362020 = null;
        view2131361979.setOnClickListener(null);
        view2131361979 = null;
    }
}
