/*
 * Holds a track, its sample table and its output, plus a retry count starting at 0. An Id3Scanner
 * is created only when the track format's sample MIME type equals one fixed string; otherwise
 * session is null.
 */
package app.core2;

import app.text.MessageBuilder;

public final class RequestContext {
    public final Track config;
    public int retryCount;
    public final Id3Scanner session;
    public final TrackOutput listener;
    public final SampleTable loader;

    public RequestContext(Track config, SampleTable loader, TrackOutput listener) {
        this.config = config;
        this.loader = loader;
        this.listener = listener;
        this.session = MessageBuilder.a("", "").equals(config.format.sampleMimeType) ? new Id3Scanner() : null;
    }
}
