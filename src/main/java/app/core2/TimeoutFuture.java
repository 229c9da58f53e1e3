/*
 * Wraps an input future with a scheduled timeout task. pendingToString describes the input and,
 * while the timer is still pending, the delay left. afterDone passes cancellation on to the input,
 * cancels the timer without interruption and clears both references. The string description is
 * null once they are cleared.
 */
package app.core2;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.CheckForNull;

import app.format.StringBuilderHelper;
import app.text.StringDecoder;

public final class TimeoutFuture extends DefaultImpl {
    @CheckForNull
    public ListenableFuture inputFuture;
    @CheckForNull
    public ScheduledFuture timeoutTask;

    public TimeoutFuture(ListenableFuture future) {
        this.inputFuture = Objects.requireNonNull(future);
    }

    @Override
    @CheckForNull
    public final String pendingToString() {
        // The fields are copied to locals because afterDone can set them to null while this method
        // runs.
        ListenableFuture localInputFuture = this.inputFuture;
        ScheduledFuture localTimeoutTask = this.timeoutTask;
        if (localInputFuture != null) {
            String message = StringBuilderHelper.build("", "", new StringBuilder(),
                    localInputFuture.toString(), "", "");
            if (localTimeoutTask != null) {
                long delay = localTimeoutTask.getDelay(TimeUnit.MILLISECONDS);
                // A delay is added only while it is still positive, so an expired timer adds
                // nothing.
                if (delay > 0) {
                    message = android.support.v4.media.session.c_2.c(message)
                            .append(StringDecoder.decode("", "")).append(delay)
                            .append(StringDecoder.decode("", "")).toString();
                }
            }
            return message;
        }
        return null;
    }

    @Override
    public final void afterDone() {
        propagateCancellation(inputFuture);
        Future localTimeoutTask = timeoutTask;
        if (localTimeoutTask != null) {
            // false: a timeout task that is already running is not interrupted.
            localTimeoutTask.cancel(false);
        }
        // The references are dropped, so the finished future keeps neither the input nor the timer
        // alive.
        this.inputFuture = null;
        this.timeoutTask = null;
    }
}
