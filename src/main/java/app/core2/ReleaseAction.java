/*
 * Result callback that casts each result to LoadListener and calls onEnd, so a result of any other
 * type throws ClassCastException. It also stores an owner, a token and a deadline.
 */
package app.core2;

public final class ReleaseAction implements ResultCallback2 {
    public final Owner2 source;
    public final Object token;
    public final long deadline;

    public ReleaseAction(Owner2 owner2, Object token, long deadline) {
        this.source = owner2;
        this.token = token;
        this.deadline = deadline;
    }

    @Override
    public final void onResult(Object obj) {
        ((LoadListener) obj).onEnd();
    }
}
