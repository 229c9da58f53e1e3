// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (where a video
// ad plays).
package media;

public enum VideoPosition {
    DEFAULT
}
