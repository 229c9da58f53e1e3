package app.core2;

/** One of the crypto key factory's shared helpers, made once in its static fields; kind tells which. */
public class TaskQueue {
    public final int kind;

    public TaskQueue(int kind) {
        this.kind = kind;
    }
}
