/*
 * Declares the one hook through which dependencies are injected into a SignInActivity instance.
 */
package com.zenviro.xingqiu.mine.activity;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
