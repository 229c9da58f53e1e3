package app.core2;

/** The graph's handler module: holds the handler and provides it. */
public class HandlerModule implements Provider2 {
    public Object handler;

    @Override
    public Object get() {
        return this.handler;
    }
}
