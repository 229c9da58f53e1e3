/*
 * Immutable holder that groups an executor service, a config asset loader and an executor holder
 * so they travel together as one value.
 */
package app.core2;

public final class ComponentBundle {

    public final ListeningExecutorService requestInfo;

    public final ConfigAssetLoader config;

    public final ExecutorHolder response;

    public ComponentBundle(ListeningExecutorService requestInfo, ConfigAssetLoader config, ExecutorHolder response) {
        this.requestInfo = requestInfo;
        this.config = config;
        this.response = response;
    }
}
