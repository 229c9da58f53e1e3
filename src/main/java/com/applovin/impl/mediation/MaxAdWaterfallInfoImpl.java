/*
 * Records the outcome of one mediation waterfall and renders it for logs. The short constructor
 * delegates to the full one with name and testName null. toString prints any null as "null" and
 * includes the latency and the network responses, but leaves out the loaded ad.
 */
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxNetworkResponseInfo;

import java.util.List;

/**
 * A waterfall's outcome: the ad it loaded (or none), its name and test name, the time it took and each network's answer.
 */
public class MaxAdWaterfallInfoImpl {

    private final MaxAd loadedAd;
    private final String name;
    private final String testName;
    private final long latencyMillis;
    private final List<MaxNetworkResponseInfo> networkResponses;

    /**
     * Meant for waterfalls without a name; toString then shows name=null and testName=null.
     */
    public MaxAdWaterfallInfoImpl(final MaxAd loadedAd, final long latencyMillis, final List<MaxNetworkResponseInfo> networkResponses) {
        this(loadedAd, null, null, latencyMillis, networkResponses);
    }

    public MaxAdWaterfallInfoImpl(final MaxAd loadedAd, final String name, final String testName, final long latencyMillis,
                                  final List<MaxNetworkResponseInfo> networkResponses) {
        this.loadedAd = loadedAd;
        this.name = name;
        this.testName = testName;
        this.latencyMillis = latencyMillis;
        // The list is stored as given, not copied, so later changes made by the caller show up in
        // toString.
        this.networkResponses = networkResponses;
    }

    @Override
    public String toString() {
        return "MaxAdWaterfallInfo{name=" + name + ", testName=" + testName + ", latency=" + latencyMillis
                + ", networkResponses=" + networkResponses + "}";
    }
}
