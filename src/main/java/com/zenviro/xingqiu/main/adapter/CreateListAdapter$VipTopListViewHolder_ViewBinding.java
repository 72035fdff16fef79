/*
 * Binds and releases the view held by a CreateListAdapter row holder. The constructor looks up the
 * TextView with id textView in the row's view and stores it in the holder. unbind clears that
 * reference and drops the holder, so it may run only once.
 */
package com.zenviro.xingqiu.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CreateListAdapter$VipTopListViewHolder_ViewBinding implements Unbinder {
  private CreateListAdapter.VipTopListViewHolder target;

  public CreateListAdapter$VipTopListViewHolder_ViewBinding(
      CreateListAdapter.VipTopListViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the inflated layout has no view with this id or it is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateListAdapter.VipTopListViewHolder target = this.target;
    // A second unbind call ends here with an exception, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
