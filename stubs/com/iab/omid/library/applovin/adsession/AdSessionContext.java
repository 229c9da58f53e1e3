// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.AdSessionContext, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

import android.webkit.WebView;

import com.iab.omid.library.applovin.utils.SessionValidator;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {

    private final Partner partner;
    private final WebView webView;
    private final String omidJsScriptContent;
    private final List<VerificationScriptResource> verificationScriptResources;
    private final String contentUrl;
    private final String customReferenceData;

    private AdSessionContext(final Partner partner, final WebView webView, final String omidJsScriptContent,
                             final List<VerificationScriptResource> verificationScriptResources, final String contentUrl,
                             final String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = verificationScriptResources;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createHtmlAdSessionContext(final Partner partner, final WebView webView, final String contentUrl,
                                                              final String customReferenceData) {
        SessionValidator.checkNotNull(partner, "Partner is null");
        SessionValidator.checkNotNull(webView, "WebView is null");
        return new AdSessionContext(partner, webView, null, new ArrayList<VerificationScriptResource>(), contentUrl, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(final Partner partner, final String omidJsScriptContent,
                                                                final List<VerificationScriptResource> verificationScriptResources,
                                                                final String contentUrl, final String customReferenceData) {
        SessionValidator.checkNotNull(partner, "Partner is null");
        SessionValidator.checkNotNull(omidJsScriptContent, "OM SDK JS script content is null");
        SessionValidator.checkNotNull(verificationScriptResources, "VerificationScriptResources is null");
        return new AdSessionContext(partner, null, omidJsScriptContent, new ArrayList<>(verificationScriptResources), contentUrl,
                                    customReferenceData);
    }

    public Partner getPartner() {
        return partner;
    }
}
