/*
 * Declares the single injection method for a LevelActivity instance.
 */
package com.zenviro.xingqiu.mine.activity;

public interface LevelActivity_GeneratedInjector {
  void injectLevelActivity(LevelActivity levelActivity);
}
