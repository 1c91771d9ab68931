/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.exception.ReportException.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode.exception;

/** A report that could not be made; getError() says why. */
public class ReportException extends Exception {
    private final String error;

    public ReportException(String error) {
        super(error);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
