/*
 * Declares the injection entry point for an InviteActivity instance.
 */
package com.zenviro.xingqiu.mine.activity;

public interface InviteActivity_GeneratedInjector {
  void injectInviteActivity(InviteActivity inviteActivity);
}
