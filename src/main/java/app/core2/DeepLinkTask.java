package app.core2;

import android.net.Uri;

/**
 * The step that makes a deep-link ad (its link opened in the browser tab) once the request is under way. The ad
 * services are a stand-in that fills nothing, so the step answers through the loaders' own error path: no fill.
 */
public final class DeepLinkTask implements Function {
    public final DeepLinkHandler2 handler;
    public final Uri uri;
    public final EventPair eventPair;
    public final RemoteConfig2 adRequest;
    public final int kind;

    public DeepLinkTask(DeepLinkHandler2 handler, Uri uri, EventPair eventPair, RemoteConfig2 adRequest, int kind) {
        this.handler = handler;
        this.uri = uri;
        this.eventPair = eventPair;
        this.adRequest = adRequest;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return Futures.immediateFailedFuture(new CodedException2(3, this.adRequest.header.value));
    }
}
