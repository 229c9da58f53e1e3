package app.core2;

/**
 * The answer of a custom-rendered ad request: the renderer fails or completes the request's future, which
 * SourceFactory waits on after handing the request over.
 */
public final class CustomRenderListener {
    public final SourceFactory loader;
    public final Completer result;
    public final EventPair state;
    public final RemoteConfig2 config;
    public final WaterfallSession session;

    public CustomRenderListener(SourceFactory loader, Completer result, EventPair state, RemoteConfig2 config,
                                WaterfallSession session) {
        this.loader = loader;
        this.result = result;
        this.state = state;
        this.config = config;
        this.session = session;
    }

    public final void onFailed(int code) {
        this.result.setException(new RequestException(code));
    }
}
