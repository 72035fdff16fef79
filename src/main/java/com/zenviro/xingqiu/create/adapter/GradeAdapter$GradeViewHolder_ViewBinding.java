/*
 * Connects the five row views of a GradeAdapter holder to the widgets with the matching ids under
 * the row view, and releases them on unbind. The id type_nameTv feeds the field typeNameTv, and
 * realte feeds a field of the same name. unbind clears all five fields and the holder reference,
 * so it can run only once.
 */
package com.zenviro.xingqiu.create.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class GradeAdapter$GradeViewHolder_ViewBinding implements Unbinder {
    private GradeAdapter.GradeViewHolder target;

    public GradeAdapter$GradeViewHolder_ViewBinding(GradeAdapter.GradeViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: an absent id, or a view of a different class, throws with the
        // quoted field name in the error.
        target.realte = Utils.findRequiredViewAsType(source, R.id.realte, "field 'realte'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", YLCircleImageView.class);
        target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
        target.m1Tv = Utils.findRequiredViewAsType(source, R.id.m1Tv, "field 'm1Tv'", AppCompatTextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_nameTv, "field 'typeNameTv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        GradeAdapter.GradeViewHolder target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.realte = null;
        target.ivImg = null;
        target.coinTv = null;
        target.m1Tv = null;
        target.typeNameTv = null;
    }
}
