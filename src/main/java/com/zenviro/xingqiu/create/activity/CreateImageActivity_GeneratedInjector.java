/*
 * Hilt injector contract for injecting CreateImageActivity's dependencies.
 */
package com.zenviro.xingqiu.create.activity;

public interface CreateImageActivity_GeneratedInjector {
  void injectCreateImageActivity(CreateImageActivity createImageActivity);
}
