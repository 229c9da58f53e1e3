// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the
// OM API version a session context declares).
package adsession;

public enum ApiVersion {
    DEFAULT
}
