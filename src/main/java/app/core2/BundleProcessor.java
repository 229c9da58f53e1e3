package app.core2;

import android.os.Bundle;

/** Works on a bundle on an executor: the executor and the bundle. */
public class BundleProcessor {
    public final ListeningExecutorService executor;
    public final Bundle bundle;

    public BundleProcessor(ListeningExecutorService executor, Bundle bundle) {
        this.executor = executor;
        this.bundle = bundle;
    }
}
