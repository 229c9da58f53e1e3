/*
 * Each command runs later on the handler's looper thread. The boolean returned by post is ignored,
 * so a command posted after the looper has quit is dropped without error.
 */
package app.core2;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executes submitted runnables on a {@link Handler}.
 */
public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
