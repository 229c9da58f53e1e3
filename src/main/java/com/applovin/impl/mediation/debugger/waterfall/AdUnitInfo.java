/*
 * An unchanging record of one waterfall ad unit. The constructor sets all four fields and the
 * getters return them as given, with no checks, so nulls pass through.
 */
package com.applovin.impl.mediation.debugger.waterfall;

import com.applovin.impl.mediation.debugger.model.network.NetworkDetail;

/**
 * An ad unit of a waterfall: its id, name, whether it carries credentials, and its network.
 */
public class AdUnitInfo {

    private final String id;
    private final String name;
    /**
     * Taken from the caller as given; it is never worked out from the network detail.
     */
    private final boolean hasCredentials;
    private final NetworkDetail networkDetail;

    public AdUnitInfo(final String id, final String name, final boolean hasCredentials, final NetworkDetail networkDetail) {
        this.id = id;
        this.name = name;
        this.hasCredentials = hasCredentials;
        this.networkDetail = networkDetail;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasCredentials() {
        return hasCredentials;
    }

    public NetworkDetail getNetworkDetail() {
        return networkDetail;
    }
}
