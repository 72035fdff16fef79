/*
 * Value object filled only through its one constructor with an int img, a name and an int type;
 * with no setters, the values stay as given.
 */
package com.zenviro.xingqiu.chat.bean;

public class ChatMoreBean {
    private int img;
    private String name;
    private int type;

    public ChatMoreBean(int img, String name, int type) {
        this.img = img;
        this.name = name;
        this.type = type;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
