package app.core2;

import java.util.concurrent.TimeoutException;

/**
 * Runs when a timed future's input finishes or its time is up, whichever comes first: hands on the input's
 * result, or fails the timed future with a TimeoutException and cancels the input.
 */
public final class TimeoutRunnable implements Runnable {
    public TimeoutFuture timeoutFuture;

    public TimeoutRunnable(TimeoutFuture timeoutFuture) {
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public final void run() {
        TimeoutFuture future = this.timeoutFuture;
        if (future == null) {
            return;
        }
        ListenableFuture input = future.inputFuture;
        if (input == null) {
            return;
        }
        this.timeoutFuture = null;
        if (input.isDone()) {
            future.setFuture(input);
            return;
        }
        try {
            future.timeoutTask = null;
            future.setException(new TimeoutException("Timed out: " + input));
        } finally {
            input.cancel(true);
        }
    }
}
