/*
 * Binds SubjectFragment's tab layout and pager by id from a root view and releases them on unbind.
 * The lookups go through Utils.findRequiredViewAsType, which throws when a view is absent or of
 * another type. unbind clears the stored target first, so calling it twice throws
 * IllegalStateException.
 */
package com.zenviro.xingqiu.subject.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.subject.view.SubjectTabLayout;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  @UiThread
  public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
    this.target = target;

    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", SubjectTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.bytedance.pangrowthsdk.R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewPager = null;
  }
}
