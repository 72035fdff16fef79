/*
 * Mutable holder pairing a play URL string with an integer state. The fields start as an empty
 * string and 0, and the constructor sets both.
 */
package com.zenviro.xingqiu.subject.bean;

public class JzEvent {

    private String play_url = "";
    private int state = 0;

    public JzEvent(String play_url, int state) {
        this.play_url = play_url;
        this.state = state;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
