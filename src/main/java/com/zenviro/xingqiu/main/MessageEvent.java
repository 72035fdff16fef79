/*
 * Plain carrier that pairs an integer event code with an arbitrary object payload and an extra
 * string, all public and mutable.
 */
package com.zenviro.xingqiu.main;

public class MessageEvent {

    public int eventCode;
    public Object eventObject;
    public String extra;

}
