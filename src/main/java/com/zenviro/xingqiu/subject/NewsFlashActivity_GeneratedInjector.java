/*
 * Declares the injection entry point that takes a NewsFlashActivity instance.
 */
package com.zenviro.xingqiu.subject;

public interface NewsFlashActivity_GeneratedInjector {
  void injectNewsFlashActivity(NewsFlashActivity newsFlashActivity);
}
