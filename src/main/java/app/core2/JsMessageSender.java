package app.core2;

import java.util.concurrent.ExecutionException;

/** Once the loader's web view is ready, destroys it (the bridge is done with); logs the futures it is handed. */
public class JsMessageSender implements EventCallback {
    public final AdLoader3 loader;

    public JsMessageSender() {
        this(null);
    }

    public JsMessageSender(AdLoader3 loader) {
        this.loader = loader;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Config) result).destroy();
    }

    @Override
    public final void onFailure(Throwable t) {
    }

    /** Once the future completes, logs (under the tag) the failure it completed with, if any. */
    public static void attachLogging(ListenableFuture future, String tag) {
        future.addListener(() -> {
            try {
                future.get();
            } catch (ExecutionException e) {
                Logger2.errorWithThrowable(tag, e.getCause());
            } catch (Exception e) {
                Logger2.errorWithThrowable(tag, e);
            }
        }, Runnable::run);
    }
}
