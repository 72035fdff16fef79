/*
 * Hilt entry point that injects dependencies into PayTimeActivity.
 */
package com.zenviro.xingqiu.chat.activity;

public interface PayTimeActivity_GeneratedInjector {
  void injectPayTimeActivity(PayTimeActivity payTimeActivity);
}
