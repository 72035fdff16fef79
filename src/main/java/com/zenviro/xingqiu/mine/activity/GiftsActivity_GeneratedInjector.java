/*
 * Declares the single injection call that fills GiftsActivity's injected members.
 */
package com.zenviro.xingqiu.mine.activity;

public interface GiftsActivity_GeneratedInjector {
  void injectGiftsActivity(GiftsActivity giftsActivity);
}
