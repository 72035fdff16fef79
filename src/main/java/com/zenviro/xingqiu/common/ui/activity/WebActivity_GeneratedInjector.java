/*
 * Declares a single method that takes a WebActivity to inject into.
 */
package com.zenviro.xingqiu.common.ui.activity;

public interface WebActivity_GeneratedInjector {
    void injectWebActivity(WebActivity webActivity);
}
