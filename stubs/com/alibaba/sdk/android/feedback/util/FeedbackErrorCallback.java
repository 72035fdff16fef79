// Stand-in for the Alibaba feedback SDK's FeedbackErrorCallback.
package com.alibaba.sdk.android.feedback.util;

import android.content.Context;

public interface FeedbackErrorCallback {
    void onError(Context context, String message, ErrorCode errorCode);
}
