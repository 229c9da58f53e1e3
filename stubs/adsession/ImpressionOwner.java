// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (who reports a
// session's impression: the native code or the ad's JavaScript).
package adsession;

public enum ImpressionOwner {
    NATIVE,
    JAVASCRIPT
}
