package app.core2;

/** A built ad loader component: the pipeline that resolves its ad request. */
public interface RequestData {
    AdLoadPipeline get();

    /** The ad request the component was built for. */
    AdRequestConfig getRequestConfig();

    /** The component's session listener that a preloaded ad's session takes on, or null when it has none. */
    ListenerRegistration getCallbackInfo();
}
