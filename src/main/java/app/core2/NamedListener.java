package app.core2;

/** Registers a message handler on the script engine under the name its caller passes, then hands the engine on. */
public class NamedListener implements Function {
    public final String name;
    public final MessageHandler handler;

    public NamedListener(String name, MessageHandler handler) {
        this.name = name;
        this.handler = handler;
    }

    @Override
    public ListenableFuture apply(Object engine) {
        ((Config) engine).register(this.name, this.handler);
        return Futures.immediateFuture(engine);
    }
}
