package com.bytedance.sdk.openadsdk;

/**
 * One ad request of the app: the slot's code id, the bid markup when the ad comes from a bid, and the slot type the
 * reports name.
 */
public class AdSlot {

    private final String codeId;
    private final String bidAdm;
    private final int durationSlotType;

    public AdSlot(String codeId, String bidAdm, int durationSlotType) {
        this.codeId = codeId;
        this.bidAdm = bidAdm;
        this.durationSlotType = durationSlotType;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getBidAdm() {
        return bidAdm;
    }

    public int getDurationSlotType() {
        return durationSlotType;
    }
}
