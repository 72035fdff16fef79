/*
 * Process-wide static holders for the exact screen width and height, readable from anywhere. They
 * stay 0 until assigned.
 */
package com.zenviro.xingqiu.main.component;

public class Config {
    public static int EXACT_SCREEN_WIDTH;       // 精确的屏幕宽度
    public static int EXACT_SCREEN_HEIGHT;      // 精确的屏幕高度

}
