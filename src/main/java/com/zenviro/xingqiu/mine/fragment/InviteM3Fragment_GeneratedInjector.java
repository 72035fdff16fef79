/*
 * Declares the Hilt injection method for InviteM3Fragment instances.
 */
package com.zenviro.xingqiu.mine.fragment;

public interface InviteM3Fragment_GeneratedInjector {
    void injectInviteM3Fragment(InviteM3Fragment inviteM3Fragment);
}
