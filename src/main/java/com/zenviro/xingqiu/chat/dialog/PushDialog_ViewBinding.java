/*
 * Wires the two push buttons, push_leftTv and push_rightTv, of a PushDialog to its onClick method
 * through ButterKnife debouncing listeners. It keeps each button view so that unbind can detach
 * its listener. No field of the dialog is assigned; this binding only routes clicks.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class PushDialog_ViewBinding implements Unbinder {
    private PushDialog target;
    private View view2131362057;
    private View view2131361973;

    /**
     * Looks the views up under the dialog window's decor view, so the dialog's content must
     * already be set. If a required id is absent, the lookup throws.
     */
    public PushDialog_ViewBinding(PushDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PushDialog_ViewBinding(final PushDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.push_leftTv, "method 'onClick'");
        view2131362057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_rightTv, "method 'onClick'");
        view2131361973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PushDialog target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of clearing
        // the listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131362057.setOnClickListener(null);
        view2131362057 = null;
        view2131361973.setOnClickListener(null);
        view2131361973 = null;
    }
}
