// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the session's
// load and impression events, which the caller publishes through the session itself).
package adsession;

public final class AdEvents2 {
    public final AdSessionImpl adSession;

    private AdEvents2(AdSessionImpl adSession) {
        this.adSession = adSession;
    }

    public static AdEvents2 create(AdSession2 session) {
        if (session == null) {
            throw new IllegalArgumentException("no session");
        }
        return new AdEvents2((AdSessionImpl) session);
    }
}
