// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the kind of ad a
// session measures: an HTML page or a native view).
package adsession;

public enum OwnerType {
    HTML,
    NATIVE
}
