// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (what a session
// measures: partner, the ad's web view for HTML ads, reference data and verification scripts for native ones).
package adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionConfig {
    public final PartnerInfo partner;
    public final WebView webView;
    public final String customReferenceData;
    public final List<VerificationScript> verificationScripts;
    public final OwnerType ownerType;

    public AdSessionConfig(PartnerInfo partner, WebView webView, String customReferenceData,
            List<VerificationScript> verificationScripts, OwnerType ownerType) {
        this.partner = partner;
        this.webView = webView;
        this.customReferenceData = customReferenceData;
        this.verificationScripts = verificationScripts == null ? new ArrayList<VerificationScript>()
                : new ArrayList<>(verificationScripts);
        this.ownerType = ownerType;
    }
}
