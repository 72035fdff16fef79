package com.zenviro.xingqiu.mine.bean;

/** A tab title with the type of list it shows. */
public class TitleBean {
    private String title;
    private int type;

    public TitleBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
