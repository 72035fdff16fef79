/*
 * Declares the single method through which a SplashActivity instance receives its injected
 * dependencies.
 */
package com.zenviro.xingqiu.main;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
