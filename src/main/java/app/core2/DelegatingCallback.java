package app.core2;

/** The callback a {@link RequestSender} reports a request's answer to (ModuleBinder makes kind 3 over the sender). */
public class DelegatingCallback {
    public final Object target;
    public final int kind;

    public DelegatingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
