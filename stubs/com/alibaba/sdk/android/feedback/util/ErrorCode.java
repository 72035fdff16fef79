// Stand-in for the Alibaba feedback SDK's ErrorCode.
package com.alibaba.sdk.android.feedback.util;

public enum ErrorCode {
    NOT_INITIALIZED
}
