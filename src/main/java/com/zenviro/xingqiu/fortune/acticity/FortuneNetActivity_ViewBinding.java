/*
 * Finds the activity's marquee list and player view by id under a root view, which defaults to the
 * window's decor view, and assigns them to its fields. unbind nulls both fields and the stored
 * target.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.view.MarqueeRecyclerView;

public class FortuneNetActivity_ViewBinding implements Unbinder {
  private FortuneNetActivity target;

  public FortuneNetActivity_ViewBinding(FortuneNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FortuneNetActivity_ViewBinding(FortuneNetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topRecycler, "field 'recyclerView'", MarqueeRecyclerView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.styled_player_view, "field 'playerView'", StyledPlayerView.class);
  }

  @Override
  public void unbind() {
    FortuneNetActivity target = this.target;
    // The target is nulled just below, so a second unbind call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.playerView = null;
  }
}
