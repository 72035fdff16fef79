/*
 * Declares the one-method Hilt injection entry point for ChatShareActivity.
 */
package com.zenviro.xingqiu.chat.activity;

public interface ChatShareActivity_GeneratedInjector {
  void injectChatShareActivity(ChatShareActivity chatShareActivity);
}
