package app.core2;

import javax.annotation.CheckForNull;

/** A future's state as its atomic helper updates it: its value, its stack of listeners and its stack of waiters. */
public class FutureState {
    @CheckForNull
    public volatile Object value;
    @CheckForNull
    public volatile FutureListener d;
    @CheckForNull
    public volatile Waiter e_4;
}
