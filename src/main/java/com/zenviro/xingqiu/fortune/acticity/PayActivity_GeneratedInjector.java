/*
 * Declares one method, injectPayActivity, that takes the PayActivity instance to be injected.
 */
package com.zenviro.xingqiu.fortune.acticity;

public interface PayActivity_GeneratedInjector {
  void injectPayActivity(PayActivity payActivity);
}
