/*
 * Declares the single injection method for a MessageInviteOrWakeFriendActivity instance.
 */
package com.zenviro.xingqiu.mine.activity;

public interface MessageInviteOrWakeFriendActivity_GeneratedInjector {
  void injectMessageInviteOrWakeFriendActivity(
      MessageInviteOrWakeFriendActivity messageInviteOrWakeFriendActivity);
}
