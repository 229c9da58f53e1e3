/*
 * Declares the factory contract that supplies an ad load pipeline, an event dispatcher and, for
 * each request and its settings, an ad adapter.
 */
package app.core2;

public abstract class AdLoadFactory {
    public abstract AdLoadPipeline createPipeline();

    public abstract EventDispatcher2 createDispatcher();

    public abstract AdAdapter createAdapter(AdRequestInfo requestInfo, AdSettings settings);
}
