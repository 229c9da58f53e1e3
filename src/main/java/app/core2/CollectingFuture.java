/*
 * Aggregates the outcome of a collection of input futures into this future. The constructor passes
 * the input count to the superclass as the number still outstanding. addListeners either attaches
 * a per-input listener (when all inputs must succeed) or one shared countdown listener. Once
 * nothing is outstanding, collectAll reads each non-cancelled input into collectValue, then calls
 * finish() and drops the inputs. Failures go through handleException, which keeps a shared set of
 * already-seen throwables so that each failure is logged only once.
 */
package app.core2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

import app.base.MessageBuilder;

public abstract class CollectingFuture extends AbstractFutureState {
    public static final Logger logger2 = Logger.getLogger(CollectingFuture.class.getName());
    @CheckForNull
    public ImmutableCollection futures;
    public final boolean allMustSucceed;
    public final boolean collectsValues;

    /**
     * Receives the value of the input at the given position in the input collection; the value may
     * be null.
     */
    public abstract void collectValue(int index, @CheckForNull Object value);

    public CollectingFuture(ImmutableCollection futures, boolean allMustSucceed, boolean collectsValues) {
        super(futures.size());
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    /**
     * Logs at SEVERE, choosing one of two messages depending on whether the throwable is an Error.
     */
    public static void logError(Throwable thrown) {
        String message;
        if (thrown instanceof Error) {
            message = MessageBuilder.decode("", "");
        } else {
            message = MessageBuilder.decode("", "");
        }
        logger2.logp(Level.SEVERE, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), message, thrown);
    }

    @Override
    @CheckForNull
    public final String pendingToString() {
        // Reads the field into a local copy because clearFutures may null it concurrently.
        ImmutableCollection localFutures = this.futures;
        if (localFutures != null) {
            return MessageBuilder.decode("", "").concat(localFutures.toString());
        }
        return super.pendingToString();
    }

    @Override
    public final void afterDone() {
        ImmutableCollection localFutures = this.futures;
        // The inputs are released before cancelling them, but the local copy keeps them reachable
        // for the loop below.
        clearFutures(1);
        // Inputs are cancelled only when this future ended by cancellation, and each one receives
        // the same interrupt flag this future was cancelled with.
        if ((localFutures != null) & ((this.value instanceof CancellationValue))) {
            boolean wasInterrupted = wasInterrupted();
            Iterator it = localFutures.unmodifiableIterator();
            while (it.hasNext()) {
                ((Future) it.next()).cancel(wasInterrupted);
            }
        }
    }

    /**
     * Reads a completed input: an ExecutionException is unwrapped to its cause, while
     * RuntimeExceptions and Errors from getDone are handled as they are.
     */
    public final void collectFuture(int index, Future<? extends Object> future) {
        try {
            collectValue(index, Futures.getDone(future));
        } catch (ExecutionException e) {
            handleException(e.getCause());
        } catch (RuntimeException | Error e2) {
            handleException(e2);
        }
    }

    public final void collectAll(@CheckForNull ImmutableCollection futures) {
        // The value read through atomicHelper.priorityOf must not be negative; zero means every
        // input has reported, and only then is collection done.
        int localRemaining = AbstractFutureState.atomicHelper.priorityOf(this);
        boolean z = true;
        if (localRemaining < 0) {
            z = false;
        }
        Assertions.checkState(z, MessageBuilder.decode("", ""));
        if (localRemaining == 0) {
            // A null collection means values are not collected, so the step goes straight to
            // finish().
            if (futures != null) {
                int index = 0;
                Iterator it = futures.unmodifiableIterator();
                while (it.hasNext()) {
                    Future<? extends Object> future = (Future<? extends Object>) it.next();
                    if (!future.isCancelled()) {
                        collectFuture(index, future);
                    }
                    // The index advances for cancelled inputs too, so each index keeps matching
                    // the input's position in the collection.
                    index++;
                }
            }
            j = null;
            finish();
            // Inputs are released only after finish() has had the chance to use the collected
            // values.
            clearFutures(2);
        }
    }

    public final void handleException(Throwable throwable) {
        Objects.requireNonNull(throwable);
        // Deduplication applies only when all inputs must succeed and this future already holds a
        // result, so the new failure could not be recorded here.
        if (this.allMustSucceed && !setException(throwable)) {
            Set<Throwable> localSeen = j;
            // On first use, builds a concurrent set seeded with this future's own failure chain,
            // passes it to atomicHelper.collect, and then rereads the field, which must be
            // non-null afterwards.
            if (localSeen == null) {
                localSeen = Collections.newSetFromMap(new ConcurrentHashMap());
                addCauseChain(localSeen);
                AbstractFutureState.atomicHelper.collect(this, localSeen);
                localSeen = j;
                Objects.requireNonNull(localSeen);
            }
            boolean firstTimeSeeingThisException = true;
            Throwable t = throwable;
            // Walks the cause chain and stops at the first link already seen. For example, with A
            // caused by B and B already recorded, A is added, B is rejected, and nothing is
            // logged.
            while (true) {
                if (t == null) {
                    break;
                } else if (!localSeen.add(t)) {
                    firstTimeSeeingThisException = false;
                    break;
                } else {
                    t = t.getCause();
                }
            }
            if (firstTimeSeeingThisException) {
                logError(throwable);
                return;
            }
        }
        // Errors are logged here whenever the branch above did not already log and return.
        if (throwable instanceof Error) {
            logError(throwable);
        }
    }

    public final void addCauseChain(Set<Throwable> seen) {
        Objects.requireNonNull(seen);
        // A cancelled future has no failure cause, so only a failed one adds its chain.
        if (!(this.value instanceof CancellationValue)) {
            Throwable cause = getFailure();
            Objects.requireNonNull(cause);
            // Stops on null or on a repeated throwable, which also ends cyclic cause chains.
            while (cause != null && seen.add(cause)) {
                cause = cause.getCause();
            }
        }
    }

    public final void addListeners() {
        Objects.requireNonNull(this.futures);
        // An empty input collection completes at once, because no listener would ever fire.
        if (this.futures.isEmpty()) {
            finish();
        } else if (this.allMustSucceed) {
            int index = 0;
            Iterator it2 = this.futures.unmodifiableIterator();
            while (it2.hasNext()) {
                ListenableFuture listenable = (ListenableFuture) it2.next();
                // Each listener carries its input and index, so the listener knows which position
                // that input fills.
                listenable.addListener(new FutureInputListener(this, listenable, index), DirectExecutor.INSTANCE);
                index++;
            }
        } else {
            ImmutableCollection futuresIfNeedToCollectAtCompletion;
            // The shared listener is given the inputs only when values are wanted; with null it
            // just counts down to completion.
            if (this.collectsValues) {
                futuresIfNeedToCollectAtCompletion = this.futures;
            } else {
                futuresIfNeedToCollectAtCompletion = null;
            }
            CountdownListener listener = new CountdownListener(this, futuresIfNeedToCollectAtCompletion, 1);
            Iterator it3 = this.futures.unmodifiableIterator();
            while (it3.hasNext()) {
                ((ListenableFuture) it3.next()).addListener(listener, DirectExecutor.INSTANCE);
            }
        }
    }

    public abstract void finish();

    /**
     * Drops the input collection so pendingToString and afterDone no longer see it. Subclasses may
     * override this method and receive the reason code, which is 1 from afterDone and 2 from
     * collectAll.
     */
    public void clearFutures(int reason) {
        this.futures = null;
    }
}
