/*
 * Declares the injection entry point for a GoldListActivity instance.
 */
package com.zenviro.xingqiu.mine.activity;

public interface GoldListActivity_GeneratedInjector {
  void injectGoldListActivity(GoldListActivity goldListActivity);
}
