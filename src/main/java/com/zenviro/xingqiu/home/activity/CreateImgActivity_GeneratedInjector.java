/*
 * Dagger entry point through which dependencies are injected into CreateImgActivity.
 */
package com.zenviro.xingqiu.home.activity;

public interface CreateImgActivity_GeneratedInjector {
  void injectCreateImgActivity(CreateImgActivity createImgActivity);
}
