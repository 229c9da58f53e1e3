package app.core2;

import app.remote2.AdRequestParcel;

/** One load of an ad: the request the publisher made and the ad unit it is for. */
public class AdLoadRequest {
    public final AdRequestParcel adSize;
    public final String adUnit;

    public AdLoadRequest(AdRequestParcel adSize, String adUnit) {
        this.adSize = adSize;
        this.adUnit = adUnit;
    }
}
