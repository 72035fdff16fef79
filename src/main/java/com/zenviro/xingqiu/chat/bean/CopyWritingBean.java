/*
 * Holder with two int images and a content string; without constructor or setters, values stay 0
 * or null unless written directly.
 */
package com.zenviro.xingqiu.chat.bean;

public class CopyWritingBean {
    private int titleImg;
    private String content;
    private int rigthImg;

    public int getTitleImg() {
        return titleImg;
    }

    public String getContent() {
        return content;
    }

    public int getRigthImg() {
        return rigthImg;
    }
}
