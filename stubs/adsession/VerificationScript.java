// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (a third-party
// verification script a native session would load: vendor key, script address, parameters).
package adsession;

import java.net.URL;

public final class VerificationScript {
    public final String vendorKey;
    public final URL url;
    public final String parameters;

    public VerificationScript(String vendorKey, URL url, String parameters) {
        this.vendorKey = vendorKey;
        this.url = url;
        this.parameters = parameters;
    }
}
