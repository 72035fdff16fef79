/*
 * Declares the single injection call that fills GoldActivity's injected members.
 */
package com.zenviro.xingqiu.mine.activity;

public interface GoldActivity_GeneratedInjector {
  void injectGoldActivity(GoldActivity goldActivity);
}
