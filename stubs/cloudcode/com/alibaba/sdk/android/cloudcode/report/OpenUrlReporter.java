/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.report.OpenUrlReporter.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode.report;

import android.content.Context;

import com.alibaba.sdk.android.cloudcode.AdSlot;
import com.alibaba.sdk.android.cloudcode.CloudCodeLog;
import com.alibaba.sdk.android.cloudcode.exception.ReportException;

/** Reports that an ad's URL was opened. There is no ad service here: the report is only logged. */
public class OpenUrlReporter {
    private final String line;

    public OpenUrlReporter(Context context, String adId, String contentId, String adVersion, AdSlot slot,
                           int eventType, int actionCode, int value, String url) {
        line = "open url ad=" + adId + " content=" + contentId + " version=" + adVersion
                + " slot=" + (slot == null ? null : slot.slotId) + " event=" + eventType
                + " action=" + actionCode + " value=" + value + " url=" + url;
    }

    public void report() throws ReportException {
        CloudCodeLog.getLogger(this).d(line);
    }
}
