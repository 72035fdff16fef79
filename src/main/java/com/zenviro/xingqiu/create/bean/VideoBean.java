package com.zenviro.xingqiu.create.bean;

/**
 * EventBus event posted after a share returns.
 */
public class VideoBean {
    private String type;

    public VideoBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
