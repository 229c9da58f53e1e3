// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the integration
// partner a session is reported for).
package adsession;

public final class PartnerInfo {
    public final String name;
    public final String version;

    public PartnerInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
