/*
 * Connects a CreateAdapter.WithdrawalViewHolder to its item view by finding the image view and
 * storing it in the holder, then disconnects it in unbind. The constructor runs first. unbind
 * works only once: after it, target is null, and a second call throws.
 */
package com.zenviro.xingqiu.create.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class CreateAdapter$WithdrawalViewHolder_ViewBinding implements Unbinder {
  private CreateAdapter.WithdrawalViewHolder target;

  @UiThread
  public CreateAdapter$WithdrawalViewHolder_ViewBinding(CreateAdapter.WithdrawalViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the view has no R.id.imgIv or it is not an AppCompatImageView; the
    // quoted field name goes into that message.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAdapter.WithdrawalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
  }
}
