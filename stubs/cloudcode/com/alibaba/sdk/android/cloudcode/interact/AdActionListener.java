/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.interact.AdActionListener.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode.interact;

/** Told about user actions on an ad (an AdAction code and a value). */
public interface AdActionListener {
    void onAction(int code, int value);
}
