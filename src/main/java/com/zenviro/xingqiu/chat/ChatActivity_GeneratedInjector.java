/*
 * Declares the single Hilt injection method that takes a ChatActivity to populate.
 */
package com.zenviro.xingqiu.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity activity);
}
