/*
 * Immutable value holding a WeChat avatar url, a nickname and an openId, all set once in the
 * constructor and read through getters.
 */
package com.zenviro.xingqiu.create.bean;

/**
 * EventBus event carrying the WeChat account that the user authorised.
 */
public class WxBean {
    private String headimgurl;
    private String nickname;
    /**
     * These three values match the form fields of CreateRemoteApi.bindWx, where the key is spelled
     * openid.
     */
    private String openId;

    public WxBean(String headimgurl, String nickname, String openId) {
        this.headimgurl = headimgurl;
        this.nickname = nickname;
        this.openId = openId;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }
}
