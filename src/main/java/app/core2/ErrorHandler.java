package app.core2;

/** A web view's error listener: the web view it was set on and the kind of error handling its caller chose. */
public class ErrorHandler {
    public final Object target;
    public final int kind;

    public ErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
