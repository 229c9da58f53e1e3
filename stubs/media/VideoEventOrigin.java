// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (what caused a
// video event).
package media;

public enum VideoEventOrigin {
    PLAYER
}
