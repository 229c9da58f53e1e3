/*
 * Keeps a Bundle handed in at construction; no other state or behaviour.
 */
package app.core2;

import android.os.Bundle;

public class DeprecatedSource {
    public final Bundle bundle;

    public DeprecatedSource(Bundle bundle) {
        this.bundle = bundle;
    }
}
