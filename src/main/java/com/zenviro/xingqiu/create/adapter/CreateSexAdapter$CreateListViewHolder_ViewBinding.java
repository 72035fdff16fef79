/*
 * Connects the four row views of a CreateSexAdapter holder to the widgets with the matching ids
 * inside the row view, and clears them again on unbind. The constructor finds each view under
 * source and stores it in the holder's package-visible field. unbind nulls those fields and drops
 * the holder, so it works only once per binding.
 */
package com.zenviro.xingqiu.create.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class CreateSexAdapter$CreateListViewHolder_ViewBinding implements Unbinder {
    private CreateSexAdapter.CreateListViewHolder target;

    public CreateSexAdapter$CreateListViewHolder_ViewBinding(CreateSexAdapter.CreateListViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: if the id is not found under source, or the view is not of the
        // given class, the call throws, and the quoted field name appears in the error.
        target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
        target.crownIv = Utils.findRequiredViewAsType(source, R.id.crownIv, "field 'crownIv'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        CreateSexAdapter.CreateListViewHolder target = this.target;
        // A second call finds target already null and fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relate = null;
        target.headIv = null;
        target.nameTv = null;
        target.crownIv = null;
    }
}
