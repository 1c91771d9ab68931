/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.logger.ILog.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.logger;

/** A logger. */
public interface ILog {
    void d(String message);
}
