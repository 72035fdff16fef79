/*
 * Declares the Hilt injection method for Invitem1Fragment instances.
 */
package com.zenviro.xingqiu.mine.fragment;

public interface Invitem1Fragment_GeneratedInjector {
    void injectInvitem1Fragment(Invitem1Fragment invitem1Fragment);
}
