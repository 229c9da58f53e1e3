package app.core2;

import java.util.Set;

/** Updates a future's seen-exceptions set and remaining count under the future's lock, where field updaters fail. */
public final class SynchronizedHelper extends Logger4 {
    public SynchronizedHelper() {
        super(3);
    }

    @Override
    public final int priorityOf(AbstractFutureState state) {
        synchronized (state) {
            state.k--;
            return state.k;
        }
    }

    @Override
    public final void collect(AbstractFutureState state, Set items) {
        synchronized (state) {
            if (state.j == null) {
                state.j = items;
            }
        }
    }
}
