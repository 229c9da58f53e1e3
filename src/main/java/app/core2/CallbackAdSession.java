package app.core2;

import java.util.concurrent.Executor;

/**
 * What EventTaskFactory builds for a media source module's ad: its parts, the ad callback and the runnable of the
 * session options it was opened with, and the executor its tasks run on.
 */
public final class CallbackAdSession {
    public final ComponentParts parts;
    public final AdCallback callback;
    public final Runnable runnable;
    public final Executor executor;

    public CallbackAdSession(ComponentParts parts, AdCallback callback, Runnable runnable, Executor executor) {
        this.parts = parts;
        this.callback = callback;
        this.runnable = runnable;
        this.executor = executor;
    }
}
