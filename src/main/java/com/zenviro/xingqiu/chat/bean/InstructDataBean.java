package com.zenviro.xingqiu.chat.bean;

/** A prompt picked in the catalogue (type "2"), posted to the assistant chat that asks it. */
public class InstructDataBean {
    private String content;

    public InstructDataBean(String title, String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
