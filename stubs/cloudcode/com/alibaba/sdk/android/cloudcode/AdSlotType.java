/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.AdSlotType.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode;

/** The kind of an ad slot, by its key. */
public final class AdSlotType {
    public final String key;

    private AdSlotType(String key) {
        this.key = key;
    }

    /** The type with this key; null for a null key. */
    public static AdSlotType of(String key) {
        return key == null ? null : new AdSlotType(key);
    }
}
