/*
 * Declares the single Hilt injection method that takes a ChatListActivity to populate.
 */
package com.zenviro.xingqiu.chat;

public interface ChatListActivity_GeneratedInjector {
  void injectChatListActivity(ChatListActivity activity);
}
