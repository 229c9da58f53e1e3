/*
 * Runs one ad request as a Callable. Calling it schedules an AdsContainer through the owner's
 * timeSource, then blocks on the returned result provider and returns a non-null LoadedAd.
 */
package app.core2;

import java.util.concurrent.Callable;

public final class BuildTask implements Callable {
    public final EventPair request;
    public final RequestFilter owner;
    public final RemoteConfig2 listener;

    public BuildTask(RequestFilter owner, EventPair request, RemoteConfig2 listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The session options pair the request's media session with a DispatchTask3 built from the
        // same owner, request and listener. get() blocks this thread until the scheduled work
        // produces a result.
        LoadedAd result = (LoadedAd) owner.timeSource.schedule(new AdsContainer(request, listener, null), new SessionOptions(((AdRequestConfig) request.event.requestData).resolveMediaSession(), new DispatchTask3(owner, request, listener))).resultProvider.get();
        CodecUtil.checkNotNull(result);
        return result;
    }
}
