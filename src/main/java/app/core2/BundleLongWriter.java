/*
 * Writes the stored long into the given Bundle under a fixed built key; the argument must be a
 * Bundle.
 */
package app.core2;

import android.os.Bundle;

import text.MessageBuilder;

public final class BundleLongWriter implements ValueWriter {
    public final long value;

    @Override
    public final void write(Object bundle) {
        ((Bundle) bundle).putLong(MessageBuilder.build("", ""), this.value);
    }

    public BundleLongWriter(long j) {
        this.value = j;
    }
}
