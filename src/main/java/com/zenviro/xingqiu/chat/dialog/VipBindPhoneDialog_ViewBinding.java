/*
 * Routes taps on btnTv to VipBindPhoneDialog's onClick through a debouncing listener. It keeps
 * that view so that unbind can detach the listener; no dialog fields are assigned.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class VipBindPhoneDialog_ViewBinding implements Unbinder {
    private VipBindPhoneDialog target;
    private View view2131361982;

    public VipBindPhoneDialog_ViewBinding(VipBindPhoneDialog target) {
        // Searches from the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public VipBindPhoneDialog_ViewBinding(final VipBindPhoneDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnTv, "method 'onClick'");
        view2131361982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipBindPhoneDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw. Only the listener needs removing,
        // since no fields were bound.
        this.target = null;


        view2131361982.setOnClickListener(null);
        view2131361982 = null;
    }
}
