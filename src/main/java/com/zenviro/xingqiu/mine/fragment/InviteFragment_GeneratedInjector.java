/*
 * Declares the single method through which Hilt injects an InviteFragment's dependencies.
 */
package com.zenviro.xingqiu.mine.fragment;

public interface InviteFragment_GeneratedInjector {
  void injectInviteFragment(InviteFragment inviteFragment);
}
