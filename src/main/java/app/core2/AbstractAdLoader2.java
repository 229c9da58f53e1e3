package app.core2;

public abstract class AbstractAdLoader2 implements RequestData {
    public Provider2 trackerProvider;

    @Override
    public abstract AdLoadPipeline get();

    public abstract EventDispatcher2 getConfig();

    public abstract AdLoader createLoader(AdsContainer adsContainer, LoaderCallback loaderCallback);

    public abstract AdapterLoaderComponent createLoader(AdsContainer adsContainer, LoaderModule loaderModule);
}
