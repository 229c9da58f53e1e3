package app.core2;

/** The step a {@link RequestSender} runs on its scheduler for a request (ModuleBinder makes kind 6). */
public class DelegatingFunction {
    public final Object target;
    public final int kind;

    public DelegatingFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
