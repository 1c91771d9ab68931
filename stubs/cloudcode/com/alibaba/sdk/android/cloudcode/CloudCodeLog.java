/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.CloudCodeLog.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode;

import android.util.Log;

import com.alibaba.sdk.android.logger.ILog;

/** Loggers writing to android.util.Log, tagged with the owner's class name. */
public final class CloudCodeLog {
    private CloudCodeLog() {
    }

    public static ILog getLogger(Object owner) {
        final String tag = "CloudCode." + (owner == null ? "?" : owner.getClass().getSimpleName());
        return message -> Log.d(tag, message);
    }
}
