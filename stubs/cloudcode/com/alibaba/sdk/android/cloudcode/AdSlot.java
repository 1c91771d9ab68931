/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.AdSlot.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode;

/** Where an ad is shown: slot id and type. */
public final class AdSlot {
    public final String slotId;
    public final AdSlotType slotType;

    private AdSlot(String slotId, AdSlotType slotType) {
        this.slotId = slotId;
        this.slotType = slotType;
    }

    public static final class Builder {
        private String slotId;
        private AdSlotType slotType;

        public Builder slotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder slotType(AdSlotType slotType) {
            this.slotType = slotType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(slotId, slotType);
        }
    }
}
