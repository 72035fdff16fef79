package com.zenviro.xingqiu.main.ui;

/**
 * Entry point through which Hilt injects the fields of CreateMainFragment.
 */
public interface CreateMainFragment_GeneratedInjector {
  void injectCreateMainFragment(CreateMainFragment createMainFragment);
}
