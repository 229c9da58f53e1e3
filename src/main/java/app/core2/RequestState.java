package app.core2;

import app.ads2.AdKind;

/**
 * A mediated ad request's state that its loader graph is handed: the request's config, the adapter that loads it, the
 * kind of ad, and the listener that the loaded ad's events go to once the loader has made it.
 */
public final class RequestState {
    public final RemoteConfig2 config;
    public final AdServiceRemote adapter;
    public final AdKind kind;
    public IMediaController listener;

    public RequestState(RemoteConfig2 config, AdServiceRemote adapter, AdKind kind) {
        this.config = config;
        this.adapter = adapter;
        this.kind = kind;
    }
}
