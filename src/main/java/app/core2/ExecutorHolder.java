/*
 * Bundles an Executor with a ConfigAssetLoader so both travel together as one immutable pair.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;
    public final ConfigAssetLoader callback;

    public ExecutorHolder(Executor executor, ConfigAssetLoader callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
