package com.zenviro.xingqiu.chat.activity;

/**
 * Single-method interface that takes a ChatActivity to inject into.
 */
public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
