/*
 * Declares the single injection method for an M1Activity instance.
 */
package com.zenviro.xingqiu.mine.activity;

public interface M1Activity_GeneratedInjector {
  void injectM1Activity(M1Activity m1Activity);
}
