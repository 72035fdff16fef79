package com.zenviro.xingqiu.chat.activity;

/**
 * Single-method interface that takes a ChatOtherActivity to inject into.
 */
public interface ChatOtherActivity_GeneratedInjector {
  void injectChatOtherActivity(ChatOtherActivity chatOtherActivity);
}
