package app.core2;

/** Binds the handler thread's value as the chat cache, with the platform and time sources. */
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
