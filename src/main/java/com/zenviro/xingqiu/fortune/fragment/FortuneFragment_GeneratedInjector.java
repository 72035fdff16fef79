/*
 * Declares the one method through which a FortuneFragment receives its injected members.
 */
package com.zenviro.xingqiu.fortune.fragment;

public interface FortuneFragment_GeneratedInjector {
  void injectFortuneFragment(FortuneFragment fortuneFragment);
}
