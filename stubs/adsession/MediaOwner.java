// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (who reports a
// session's media events: nobody, or the native code).
package adsession;

public enum MediaOwner {
    NONE,
    NATIVE
}
