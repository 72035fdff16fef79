/*
 * Connects a SubjectTabLayout to its views. The constructor looks up four required image views and
 * two clickable areas in the source view, assigns the images to the target's fields and routes
 * both areas' clicks to target.onClick through debouncing listeners. unbind reverses this by
 * clearing the fields and listeners, and it can run only once.
 */
package com.zenviro.xingqiu.subject.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class SubjectTabLayout_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker that the bindings were cleared.
     */
    private SubjectTabLayout target;

    /**
     * Kept so that unbind can remove their click listeners.
     */
    private View specialSubjectLinearView;
    private View videoLinearView;

    public SubjectTabLayout_ViewBinding(SubjectTabLayout target) {
        // The layout serves as its own source, since it inflated the views into itself.
        this(target, target);
    }

    public SubjectTabLayout_ViewBinding(SubjectTabLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given description if the id is missing or the view
        // is not an AppCompatImageView.
        target.specialSubjectIv = Utils.findRequiredViewAsType(source, R.id.specialSubjectIv, "field 'specialSubjectIv'", AppCompatImageView.class);
        target.videoIv = Utils.findRequiredViewAsType(source, R.id.videoIv, "field 'videoIv'", AppCompatImageView.class);
        target.ivIv = Utils.findRequiredViewAsType(source, R.id.ivIv, "field 'ivIv'", AppCompatImageView.class);
        target.ivIv_Two = Utils.findRequiredViewAsType(source, R.id.ivIv_Two, "field 'ivIv_Two'", AppCompatImageView.class);

        specialSubjectLinearView = Utils.findRequiredView(source, R.id.specialSubjectLinear, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards them to
        // the target.
        specialSubjectLinearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        videoLinearView = Utils.findRequiredView(source, R.id.videoLinear, "method 'onClick'");
        videoLinearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        SubjectTabLayout target = this.target;
        // A second unbind throws here instead of running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.specialSubjectIv = null;
        target.videoIv = null;
        target.ivIv = null;
        target.ivIv_Two = null;

        // Removing the listeners means the views no longer hold the anonymous classes, which
        // reference the target.
        specialSubjectLinearView.setOnClickListener(null);
        specialSubjectLinearView = null;
        videoLinearView.setOnClickListener(null);
        videoLinearView = null;
    }
}
