package app.core2;

import android.os.Bundle;

public final class NoOpConsumer implements BundleWriter {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    // Accepts the bundle and leaves it unchanged.
    @Override
    public final void write(Object obj) {
        Bundle bundle = (Bundle) obj;
    }
}
