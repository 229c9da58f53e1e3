// Stand-in for the Google Mobile Ads mediation API's configuration an adapter is initialized with: one ad format
// and the server's parameters for it.
package app.mediation2;

import android.os.Bundle;

import app.ads2.AdFormat;

public final class AdapterConfiguration {
    public final AdFormat format;
    public final Bundle serverParameters;

    public AdapterConfiguration(AdFormat format, Bundle serverParameters) {
        this.format = format;
        this.serverParameters = serverParameters;
    }
}
