/*
 * Keeps how one network of a waterfall answered a load, with every value fixed in the constructor.
 * State, network and error come back through the interface getters. Credentials and latency have
 * no getter here, and latency appears only in toString.
 */
package com.applovin.impl.mediation;

import android.os.Bundle;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;

/**
 * How one network of a waterfall answered: its state, the ad's settings, the network, the time it took and its error.
 */
public class MaxNetworkResponseInfoImpl implements MaxNetworkResponseInfo {

    private final AdLoadState adLoadState;
    /**
     * Kept, but this class never returns or prints it.
     */
    private final Bundle credentials;
    private final MaxMediatedNetworkInfo mediatedNetwork;
    private final long latencyMillis;
    private final MaxError error;

    public MaxNetworkResponseInfoImpl(final AdLoadState adLoadState, final Bundle credentials, final MaxMediatedNetworkInfo mediatedNetwork,
                                      final long latencyMillis, final MaxError error) {
        this.adLoadState = adLoadState;
        this.credentials = credentials;
        this.mediatedNetwork = mediatedNetwork;
        this.latencyMillis = latencyMillis;
        this.error = error;
    }

    @Override
    public AdLoadState getAdLoadState() {
        return adLoadState;
    }

    @Override
    public MaxMediatedNetworkInfo getMediatedNetwork() {
        return mediatedNetwork;
    }

    @Override
    public MaxError getError() {
        return error;
    }

    @Override
    public String toString() {
        // String concatenation prints a null network or error as "null". The network part uses
        // that object's own toString, for example "MaxMediatedNetworkInfo{name=X}".
        return "MaxNetworkResponseInfo{state=" + adLoadState + ", network=" + mediatedNetwork + ", latency=" + latencyMillis
                + ", error=" + error + "}";
    }
}
