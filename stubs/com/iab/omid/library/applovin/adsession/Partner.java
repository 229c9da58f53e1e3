// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.Partner, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.utils.SessionValidator;

public final class Partner {

    private final String name;
    private final String version;

    private Partner(final String name, final String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(final String name, final String version) {
        SessionValidator.checkNotEmpty(name, "name");
        SessionValidator.checkNotEmpty(version, "version");
        return new Partner(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
