/*
 * Empty class with no fields, so an instance carries no data beyond its type.
 */
package com.zenviro.xingqiu.common.js.event;

public class WebBackEvent {
    public WebBackEvent() {
    }
}
