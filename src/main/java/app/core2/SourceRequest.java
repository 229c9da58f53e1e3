package app.core2;

/** What a custom renderer is asked to render: the session it answers through, the renderer's key and the content. */
public final class SourceRequest {
    public final WaterfallSession session;
    public final String key;
    public final String content;

    public SourceRequest(WaterfallSession session, String key, String content) {
        this.session = session;
        this.key = key;
        this.content = content;
    }
}
