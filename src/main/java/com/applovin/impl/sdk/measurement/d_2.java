package com.applovin.impl.sdk.measurement;

import android.view.View;

import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

/**
 * A view over the ad that measurement should treat as a friendly obstruction, with its purpose and reason.
 */
public class d_2 {

    private final View view;
    private final FriendlyObstructionPurpose purpose;
    private final String detailedReason;

    public d_2(final View view, final FriendlyObstructionPurpose purpose, final String detailedReason) {
        this.view = view;
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }

    public View a() {
        return view;
    }

    public FriendlyObstructionPurpose b() {
        return purpose;
    }

    public String c() {
        return detailedReason;
    }

    @Override
    public String toString() {
        return view + " " + purpose + " " + detailedReason;
    }
}
