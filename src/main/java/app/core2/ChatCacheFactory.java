package app.core2;

/** Hands on its thread dependency's value: the class the graph builds from it is not in the first commit. */
public final class ChatCacheFactory implements Provider3 {
    public final Supplier thread;
    public final Supplier platform;
    public final Supplier time;
    public final int kind;

    public ChatCacheFactory(Supplier thread, Supplier platform, Supplier time, int kind) {
        this.thread = thread;
        this.platform = platform;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.thread.get();
    }
}
