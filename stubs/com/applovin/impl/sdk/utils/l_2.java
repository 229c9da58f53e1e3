// Stand-in for the AppLovin SDK's report builder under its obfuscated name com.applovin.impl.sdk.utils.l_2, which the
// first commit does not hold: builds a readable report, section by section, one "key: value" line per entry.
package com.applovin.impl.sdk.utils;

import android.os.Bundle;

public class l_2 {

    private final StringBuilder report = new StringBuilder();

    /** Starts a section. */
    public l_2 a(final String title) {
        report.append("\n---------- ").append(title).append(" ----------");
        return this;
    }

    /** Closes a report with a divider line. */
    public l_2 a() {
        report.append("\n----------------------------------------");
        return this;
    }

    /** Adds a line of text. */
    public l_2 b(final String text) {
        report.append('\n').append(text);
        return this;
    }

    public l_2 a(final String key, final Object value) {
        report.append('\n').append(key).append(": ").append(value);
        return this;
    }

    /** Adds the served ad's ids and zone. */
    public l_2 a(final com.applovin.impl.sdk.ad.e_2 ad) {
        return a("Ad ID", ad.getAdIdNumber()).a("Zone ID", ad.getAdZone().a());
    }

    /** Adds the served ad's network and source. */
    public l_2 b(final com.applovin.impl.sdk.ad.e_2 ad) {
        return a("DSP", ad.getDspName()).a("CL Code", ad.getClCode());
    }

    /** Adds the mediated ad's network, ad unit and format. */
    public l_2 a(final com.applovin.impl.mediation.a.a_2 ad) {
        return a("Network", ad.getNetworkName()).a("Ad Unit ID", ad.getAdUnitId()).a("Format", ad.getFormat());
    }

    /** Adds the SDK's key. */
    public l_2 a(final com.applovin.impl.sdk.n_2 sdk) {
        return a("SDK Key", sdk.getSdkKey());
    }

    /** Adds each entry of the bundle. */
    public l_2 a(final Bundle bundle) {
        if (bundle != null) {
            for (final String key : bundle.keySet()) {
                a(key, bundle.get(key));
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return report.toString();
    }
}
