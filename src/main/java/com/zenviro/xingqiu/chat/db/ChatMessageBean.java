/*
 * Mirrors the chat table's columns for ChatDbManager, which copies each field to and from its
 * column by hand. id is a boxed Long so that null can mark a row not yet inserted, and
 * ChatDbManager.update and delete do nothing for such a bean. The other ints go into NOT NULL
 * columns, and as primitives they always have a value to store.
 */
package com.zenviro.xingqiu.chat.db;

/**
 * One chat row as stored in chat.db. userId holds the assistant chat type (null for the main chat).
 */
public class ChatMessageBean {
    private Long id;
    private String userId;
    private int type;
    private String userContent;
    private String itemId;
    private int is_Gold;
    private int gold_Num;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getIs_Gold() {
        return is_Gold;
    }

    public void setIs_Gold(int is_Gold) {
        this.is_Gold = is_Gold;
    }

    public int getGold_Num() {
        return gold_Num;
    }

    public void setGold_Num(int gold_Num) {
        this.gold_Num = gold_Num;
    }
}
