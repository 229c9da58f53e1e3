package app.core2;

import java.util.concurrent.ExecutionException;

public class JsMessageSender {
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
