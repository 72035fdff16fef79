/*
 * Fills Invitem1Fragment's three bound view fields from the inflated layout by id and expected
 * type, and clears them again on unbind. The constructor does every lookup; unbind nulls the
 * fields and works once per binding.
 */
package com.zenviro.xingqiu.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Invitem1Fragment_ViewBinding implements Unbinder {
    private Invitem1Fragment target;

    @UiThread
    public Invitem1Fragment_ViewBinding(Invitem1Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so fragment_invite
        // must hold all three views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Invitem1Fragment target = this.target;
        // target is nulled before the fields, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataRelate = null;
    }
}
