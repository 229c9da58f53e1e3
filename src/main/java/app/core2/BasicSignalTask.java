package app.core2;

/**
 * The request's base signal: it needs nothing from the request, so its writer is ready at once. Its type number can't
 * be read from the code; the lowest one no other task uses is taken, in the order SignalsTask builds the new tasks.
 */
public final class BasicSignalTask implements SignalTask {
    @Override
    public final ListenableFuture buildTask() {
        return Futures.immediateFuture(new JsonEventWriter());
    }

    @Override
    public final int getTaskType() {
        return 1;
    }
}
