/*
 * Declares four abstract factory hooks, for a request component, a session, a transport and a
 * config.
 */
package app.core2;

public abstract class ChannelFactory {
    public abstract RequestComponent createRequest(AdsContainer adsContainer, AdViewModule module);

    public abstract MediaSourceModule createSession(AdsContainer adsContainer, SessionOptions options);

    public abstract AdLoadPipeline createTransport();

    public abstract EventDispatcher2 createConfig();
}
