/*
 * Declares one method that injects dependencies into a given CodeInviteActivity.
 */
package com.zenviro.xingqiu.mine.activity;

public interface CodeInviteActivity_GeneratedInjector {
  void injectCodeInviteActivity(CodeInviteActivity codeInviteActivity);
}
