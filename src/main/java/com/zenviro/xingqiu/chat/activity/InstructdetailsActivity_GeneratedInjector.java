/*
 * Hilt entry point that injects dependencies into InstructdetailsActivity.
 */
package com.zenviro.xingqiu.chat.activity;

public interface InstructdetailsActivity_GeneratedInjector {
  void injectInstructdetailsActivity(InstructdetailsActivity instructdetailsActivity);
}
