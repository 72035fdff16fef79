/*
 * Declares the one-method Hilt injection entry point for InstructActivity.
 */
package com.zenviro.xingqiu.chat.activity;

public interface InstructActivity_GeneratedInjector {
  void injectInstructActivity(InstructActivity instructActivity);
}
