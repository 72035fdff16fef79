/*
 * Declares the single injection method for a SelectMessageModelActivity instance.
 */
package com.zenviro.xingqiu.mine.activity;

public interface SelectMessageModelActivity_GeneratedInjector {
  void injectSelectMessageModelActivity(SelectMessageModelActivity selectMessageModelActivity);
}
