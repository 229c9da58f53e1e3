// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.VerificationScriptResource, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.utils.SessionValidator;

import java.net.URL;

public final class VerificationScriptResource {

    private final String vendorKey;
    private final URL resourceUrl;
    private final String verificationParameters;

    private VerificationScriptResource(final String vendorKey, final URL resourceUrl, final String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(final String vendorKey, final URL resourceUrl, final String verificationParameters) {
        SessionValidator.checkNotEmpty(vendorKey, "vendorKey");
        SessionValidator.checkNotNull(resourceUrl, "resourceURL");
        SessionValidator.checkNotEmpty(verificationParameters, "verificationParameters");
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(final URL resourceUrl) {
        SessionValidator.checkNotNull(resourceUrl, "resourceURL");
        return new VerificationScriptResource(null, resourceUrl, null);
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public URL getResourceUrl() {
        return resourceUrl;
    }

    public String getVerificationParameters() {
        return verificationParameters;
    }
}
