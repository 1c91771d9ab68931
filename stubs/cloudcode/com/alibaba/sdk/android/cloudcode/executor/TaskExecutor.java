/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.executor.TaskExecutor.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** One background thread for the SDK's tasks. */
public final class TaskExecutor {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cloudcode-task");
        t.setDaemon(true);
        return t;
    });

    private TaskExecutor() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
