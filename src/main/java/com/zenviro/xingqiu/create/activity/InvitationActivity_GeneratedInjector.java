package com.zenviro.xingqiu.create.activity;

/**
 * Generated class from Hilt, please do not edit.
 */
public interface InvitationActivity_GeneratedInjector {
  void injectInvitationActivity(InvitationActivity invitationActivity);
}
