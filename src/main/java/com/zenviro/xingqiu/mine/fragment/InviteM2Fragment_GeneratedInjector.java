/*
 * Declares the Hilt injection method for InviteM2Fragment instances.
 */
package com.zenviro.xingqiu.mine.fragment;

public interface InviteM2Fragment_GeneratedInjector {
    void injectInviteM2Fragment(InviteM2Fragment inviteM2Fragment);
}
