// Stands in for the request wrapper of the ads service's signal graph (Play services' own process), which the project
// doesn't carry: it holds the future of the request parcel that the signals step starts from.
package ads.internal;

import app.core2.ListenableFuture;

public final class ConfigWrapper {
    public final ListenableFuture future;

    public ConfigWrapper(ListenableFuture future) {
        this.future = future;
    }

    public final ListenableFuture getFuture() {
        return this.future;
    }
}
