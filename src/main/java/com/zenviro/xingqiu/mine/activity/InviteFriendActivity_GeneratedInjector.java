/*
 * Declares the single injection method for an InviteFriendActivity instance.
 */
package com.zenviro.xingqiu.mine.activity;

public interface InviteFriendActivity_GeneratedInjector {
  void injectInviteFriendActivity(InviteFriendActivity inviteFriendActivity);
}
