/*
 * Passes its stored index to the LoadListener it receives as the result object; the sink and
 * timestamp are fixed at construction.
 */
package app.core2;

public final class ChildCallback implements ResultCallback2 {

    public final Owner2 sink;
    public final int index;
    public final long timestamp;

    public ChildCallback(Owner2 sink, int index, long timestamp) {
        this.sink = sink;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void onResult(Object object) {
        ((LoadListener) object).onCode(index);
    }
}
