// Stand-in for the Alibaba feedback SDK's IPermissionRequestInterrupt: the app's hook before the
// feedback page asks for a permission.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

public interface IPermissionRequestInterrupt {
    void interrupt(Context context, String permission, String[] permissions, InterruptCallback callback);
}
