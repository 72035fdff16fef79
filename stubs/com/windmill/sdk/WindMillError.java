// Stand-in for the WindMill mediation SDK's WindMillError (error codes adapters report).
package com.windmill.sdk;

public enum WindMillError {
    ERROR_AD_ADAPTER_LOAD(600100),
    ERROR_AD_ADAPTER_PLAY(600101);

    private final int errorCode;

    WindMillError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
