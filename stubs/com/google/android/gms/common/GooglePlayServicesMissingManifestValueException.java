// Stands in for Play services' exception for an app manifest that lacks the Play services version meta-data.
package com.google.android.gms.common;

public final class GooglePlayServicesMissingManifestValueException extends IllegalStateException {
    public GooglePlayServicesMissingManifestValueException() {
        super("The meta-data tag in your app's AndroidManifest.xml does not have the right value.");
    }
}
