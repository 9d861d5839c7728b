package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the ironSource ad SDK's error (an ad service that can't be had here).
 */
public class IronSourceError {
    private final int errorCode;
    /**
     * Unlike the SDK's class, this stub has no getErrorMessage() getter.
     */
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }
}
