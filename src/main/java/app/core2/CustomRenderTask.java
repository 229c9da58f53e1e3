package app.core2;

import java.util.concurrent.Callable;

/**
 * Hands a custom-rendered ad request to the app's custom renderer. The ad service is absent and no renderer is
 * registered with it, so the request's listener answers no fill (code 3).
 */
public final class CustomRenderTask implements Callable {
    public final SourceFactory loader;
    public final SourceRequest request;

    public CustomRenderTask(SourceFactory loader, SourceRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final Object call() {
        CustomRenderListener listener;
        synchronized (this.request.session) {
            listener = this.request.session.listener;
        }
        listener.onFailed(3);
        return this.request;
    }
}
