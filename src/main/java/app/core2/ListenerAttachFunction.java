package app.core2;

/** Attaches a message handler to the script engine under the name its caller passes, giving the engine back. */
public class ListenerAttachFunction implements Mapper {
    public final String name;
    public final MessageHandler handler;
    public final int kind;

    public ListenerAttachFunction(String name, MessageHandler handler, int kind) {
        this.name = name;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object engine) {
        ((Config) engine).register(this.name, this.handler);
        return engine;
    }
}
