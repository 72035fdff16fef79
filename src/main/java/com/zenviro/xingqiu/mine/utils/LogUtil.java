package com.zenviro.xingqiu.mine.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    /**
     * Starts off, so nothing is printed until setLog(true) is called; being static, the one flag
     * governs every caller.
     */
    private static boolean isLog = false; // 日志开关，控制日志是否输出

    /**
     * 获取日志打印状态
     * @return 是否打印日志
     */
    public static boolean isLog() {
        return isLog;
    }

    /**
     * 设置日志打印状态
     * @param isLog 是否打印日志
     */
    public static void setLog(boolean isLog) {
        LogUtil.isLog = isLog;
    }

    /**
     * 打印普通消息
     * @param message 消息内容
     */
    public static void s(String message) {
        if (isLog) {
            // Output reads "AppLog： " followed by the message; the flag is checked again inside
            // s(tag, message).
            s("AppLog：", message);
        }
    }

    /**
     * 打印带标签的消息
     * @param tag 标签
     * @param message 消息内容
     */
    public static void s(String tag, String message) {
        if (isLog) {
            // s and e write to standard out and err, not to android.util.Log like d, i, w, v and
            // E.
            System.out.println(tag + " " + message);
        }
    }

    /**
     * 打印错误信息
     * @param message 错误消息
     */
    public static void e(String message) {
        if (isLog) {
            System.err.println("AppLog： " + message);
        }
    }

    /**
     * 打印异常信息
     * @param exception 异常对象
     */
    public static void e(Exception exception) {
        // A null exception is silently skipped.
        if (isLog && exception != null) {
            System.err.println("AppLog：  已捕获异常：" + exception.getMessage() + "\n" + exception.toString());
        }
    }

    /**
     * 使用 Android Log 打印调试信息
     */
    public static void d(String tag, String message) {
        if (isLog) {
            Log.d(tag, message);
        }
    }

    /**
     * 使用 Android Log 打印信息
     */
    public static void i(String tag, String message) {
        if (isLog) {
            Log.i(tag, message);
        }
    }

    /**
     * 使用 Android Log 打印警告信息
     */
    public static void w(String tag, String message) {
        if (isLog) {
            Log.w(tag, message);
        }
    }

    /**
     * 使用 Android Log 打印详细信息
     */
    public static void v(String tag, String message) {
        if (isLog) {
            Log.v(tag, message);
        }
    }

    /**
     * 使用 Android Log 打印带异常的错误信息
     */
    public static void E(String tag, String message, Throwable e) {
        if (isLog) {
            // The throwable is also passed as the third argument so Log.e records its stack trace.
            Log.e(tag, message + " / " + e.getMessage(), e);
        }
    }
}
