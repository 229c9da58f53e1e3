package app.core2;

public abstract class ChannelFactory {
    public abstract AbstractDataProvider createRequest(AdsContainer adsContainer, RequestParams params);

    public abstract MediaSourceModule createSession(AdsContainer adsContainer, SessionOptions options);

    public abstract AdLoadPipeline createTransport();

    public abstract EventDispatcher2 createConfig();
}
