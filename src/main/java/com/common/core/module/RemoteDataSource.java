/*
 * Maps a request exception to a user-facing message by its type, checked from the most specific:
 * HTTP status code, timeout, unreachable host, then any other IOException. Anything else gives the
 * exception's own message, or its toString when the message is null.
 */
package com.common.core.module;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/** Turns a failed request into the message shown to the user. */
public class RemoteDataSource {

    public String getErrorMessage(Exception e) {
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        // This check must stay after the timeout and connect checks, because those exceptions are
        // IOExceptions too.
        if (e instanceof IOException) {
            return "网络异常";
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
