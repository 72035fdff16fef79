/*
 * Connects an existing NewsFlashViewHolder to the views in one inflated news-flash item by id, and
 * later clears those references again. The constructor does all lookups at once, and unbind undoes
 * them. unbind may run only once per binding.
 */
package com.zenviro.xingqiu.subject.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.subject.view.JiaoZibiyanjing;

public class NewsFlashAdapter$NewsFlashViewHolder_ViewBinding implements Unbinder {
  private NewsFlashAdapter.NewsFlashViewHolder target;

  /**
   * Each lookup must find a view of the stated type under source. The quoted field name goes into
   * the error raised when the view is missing, so a layout change that drops an id fails here, at
   * bind time, rather than later as a null field.
   */
  public NewsFlashAdapter$NewsFlashViewHolder_ViewBinding(NewsFlashAdapter.NewsFlashViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvFastContent = Utils.findRequiredViewAsType(source, R.id.tv_fast_content, "field 'tvFastContent'", TextView.class);
    target.ivFast = Utils.findRequiredViewAsType(source, R.id.iv_fast, "field 'ivFast'", YLCircleImageView.class);
    target.jiaoziPlay = Utils.findRequiredViewAsType(source, R.id.jiaozi_play, "field 'jiaoziPlay'", JiaoZibiyanjing.class);
    target.rlJiaozi = Utils.findRequiredViewAsType(source, R.id.rl_jiaozi, "field 'rlJiaozi'", RelativeLayout.class);
    target.shareLinear = Utils.findRequiredViewAsType(source, R.id.shareLinear, "field 'shareLinear'", LinearLayout.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", AppCompatTextView.class);
    target.mainRelate = Utils.findRequiredViewAsType(source, R.id.mainRelate, "field 'mainRelate'", RelativeLayout.class);
    // view is looked up without a type check because the holder declares it as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  /**
   * Clears the binding's own reference before nulling the holder's fields, so a second call finds
   * target null and throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    NewsFlashAdapter.NewsFlashViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is reset here, so the two member lists must be kept in
    // step when a field is added.
    target.tvTime = null;
    target.llTime = null;
    target.tvFastContent = null;
    target.ivFast = null;
    target.jiaoziPlay = null;
    target.rlJiaozi = null;
    target.shareLinear = null;
    target.shareTv = null;
    target.mainRelate = null;
    target.view = null;
    target.relativeLayout = null;
  }
}
