// Stand-in for the tsy WeChat pay wrapper WXPay (billing): no WeChat app or pay service here.
// A pay request with missing fields answers ERROR_PAY_PARAM; otherwise it answers unpaid
// (NO_OR_LOW_WX: WeChat not installed) unless a test's own call to setTestResult set the outcome.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPay {
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;
    private static final String[] PAY_FIELDS = {"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"};

    private static WXPay instance;
    private static Integer testResult;

    private final String appId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int errorCode);

        void onCancel();
    }

    private WXPay(String appId) {
        this.appId = appId;
    }

    public static void init(Context context, String appId) {
        instance = new WXPay(appId);
    }

    public static WXPay getInstance() {
        return instance;
    }

    /**
     * For tests only: the WeChat result code the next payments get (0 paid, -1 failed, -2
     * cancelled); null restores the default unpaid answer.
     */
    public static void setTestResult(Integer errCode) {
        testResult = errCode;
    }

    public void doPay(String payParam, final WXPayResultCallBack callback) {
        final int error = checkParams(payParam);
        final Integer result = testResult;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != 0) {
                    callback.onError(error);
                } else if (result == null) {
                    callback.onError(NO_OR_LOW_WX);
                } else if (result == 0) {
                    callback.onSuccess();
                } else if (result == -2) {
                    callback.onCancel();
                } else {
                    callback.onError(ERROR_PAY);
                }
            }
        });
    }

    private int checkParams(String payParam) {
        try {
            JSONObject param = new JSONObject(payParam);
            for (String field : PAY_FIELDS) {
                if (param.optString(field).isEmpty()) {
                    return ERROR_PAY_PARAM;
                }
            }
            return appId.equals(param.optString("appid")) ? 0 : ERROR_PAY_PARAM;
        } catch (JSONException e) {
            return ERROR_PAY_PARAM;
        }
    }
}
