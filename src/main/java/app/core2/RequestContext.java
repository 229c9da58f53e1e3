package app.core2;

import app.text.MessageBuilder;

public final class RequestContext {
    public final TrackInfo config;
    public int retryCount;
    public final Id3Scanner session;
    public final TrackOutput listener;
    public final SampleTable loader;

    public RequestContext(TrackInfo config, SampleTable loader, TrackOutput listener) {
        this.config = config;
        this.loader = loader;
        this.listener = listener;
        this.session = MessageBuilder.a("", "").equals(config.format.mimeType) ? new Id3Scanner() : null;
    }
}
