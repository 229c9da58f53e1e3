// Stand-in for the AppLovin SDK's postback request under its obfuscated name com.applovin.impl.sdk.network.l_2, which
// the first commit does not hold: a request (c_2) that may be fired from a web view (r()), whose outcome may be
// reported (p()) under its event id (q()).
package com.applovin.impl.sdk.network;

public class l_2 extends c_2 {

    private final boolean fireInWebView;
    private final boolean reportOutcome;
    private final String eventId;

    public l_2(final c_2.a_2 builder, final boolean fireInWebView, final boolean reportOutcome, final String eventId) {
        super(builder);
        this.fireInWebView = fireInWebView;
        this.reportOutcome = reportOutcome;
        this.eventId = eventId;
    }

    public boolean r() {
        return fireInWebView;
    }

    public boolean p() {
        return reportOutcome;
    }

    public String q() {
        return eventId;
    }
}
