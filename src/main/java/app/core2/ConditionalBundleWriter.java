/*
 * Copies a held Bundle into the Bundle passed to write, in one of two ways chosen by which
 * constructor built it.
 */
package app.core2;

import android.os.Bundle;

public final class ConditionalBundleWriter implements ValueWriter {
    public final int kind;
    public final Bundle bundle;

    @Override
    public final void write(Object object) {
        switch (this.kind) {
            // Kind 0 nests the held bundle under a fixed key only when it has entries; here the
            // held bundle must be non-null.
            case 0:
                Bundle bundle = (Bundle) object;
                if (!this.bundle.isEmpty()) {
                    bundle.putBundle(StringTable.MessageBuilder.decode("", ""), this.bundle);
                }
                break;
            // Every other kind, in practice 1, merges all entries directly into the target and
            // does nothing when the held bundle is null.
            default:
                Bundle bundle2 = (Bundle) object;
                if (this.bundle != null) {
                    bundle2.putAll(this.bundle);
                }
        }
    }

    public ConditionalBundleWriter(Bundle bundle) {
        this.kind = 1;
        this.bundle = bundle;
    }

    /**
     * objectUtils is not stored; this constructor only selects kind 0.
     */
    public ConditionalBundleWriter(Bundle bundle, ObjectUtils objectUtils) {
        this.kind = 0;
        this.bundle = bundle;
    }
}
