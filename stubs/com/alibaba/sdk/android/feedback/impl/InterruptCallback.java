// Stand-in for the Alibaba feedback SDK's InterruptCallback: the app's answer to a permission ask.
package com.alibaba.sdk.android.feedback.impl;

public interface InterruptCallback {
    void goOnRequest();

    void stopRequest();
}
