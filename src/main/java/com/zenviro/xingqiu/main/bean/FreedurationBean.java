/*
 * Holds one string value, set by the constructor and replaceable through the setter.
 */
package com.zenviro.xingqiu.main.bean;

public class FreedurationBean {
    private String free_duration;


    public FreedurationBean(String free_duration) {
        this.free_duration = free_duration;
    }

    public String getFree_duration() {
        return free_duration;
    }

    public void setFree_duration(String free_duration) {
        this.free_duration = free_duration;
    }
}
