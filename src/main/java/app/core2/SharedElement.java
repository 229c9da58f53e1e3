package app.core2;

/**
 * The one signal task that every request's signal set holds beside the built ones (ImmutableSet.of puts it in the
 * fifth slot). It adds no signal of its own: its future holds no writer. Its type number can't be read from the
 * code; 0 is taken.
 */
public final class SharedElement implements SignalTask {
    public static final SharedElement INSTANCE = new SharedElement();

    @Override
    public final ListenableFuture buildTask() {
        return Futures.immediateFuture(null);
    }

    @Override
    public final int getTaskType() {
        return 0;
    }
}
