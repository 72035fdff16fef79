package com.zenviro.xingqiu.chat.bean;

public class InstructDataBean {
    private String title;
    private String content;

    public InstructDataBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
