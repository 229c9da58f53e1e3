// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (why a view
// that covers the ad is not counted against its viewability).
package adsession;

public enum FriendlyObstructionPurpose2 {
    DEFAULT_PURPOSE
}
