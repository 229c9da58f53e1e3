/*
 * Delivers a timed load event to a LoadListener with the stored target, index and offset.
 */
package app.core2;

public final class LongConsumer implements ResultCallback2 {
    public final Object target;
    public final int index;
    public final long offset;
    public final long length;

    public LongConsumer(int index, MediaFormat2 target, long offset, long length) {
        super();
        this.index = index;
        this.target = target;
        this.offset = offset;
        this.length = length;
    }

    public LongConsumer(Owner2 target, int index, long offset, long length) {
        super();
        this.target = target;
        this.index = index;
        this.offset = offset;
        this.length = length;
    }

    /**
     * The target is cast to Owner2, so only objects built with the second constructor can be
     * delivered. length is not passed to the listener.
     */
    @Override
    public void onResult(Object listener) {
        ((LoadListener) listener).onTimed((Owner2) this.target, this.index, this.offset);
    }
}
