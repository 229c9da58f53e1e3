package app.core2;

import com.google.android.gms.tasks.OnFailureListener;

/** Reports a failed read of an AsyncInitializer (its advertising-id and startup tasks) through its logger. */
public class FailureHandler implements OnFailureListener {
    public final AsyncInitializer initializer;
    public final int kind;

    public FailureHandler(AsyncInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        if (exception instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        this.initializer.logger.logException(2025, -1L, exception);
    }
}
