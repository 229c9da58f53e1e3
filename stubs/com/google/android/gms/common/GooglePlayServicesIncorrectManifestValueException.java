// Stands in for Play services' exception for an app manifest whose Play services version meta-data doesn't match.
package com.google.android.gms.common;

public final class GooglePlayServicesIncorrectManifestValueException extends IllegalStateException {
    public final int actualVersion;

    public GooglePlayServicesIncorrectManifestValueException(int actualVersion) {
        super("The meta-data tag in your app's AndroidManifest.xml does not have the right value: " + actualVersion);
        this.actualVersion = actualVersion;
    }
}
