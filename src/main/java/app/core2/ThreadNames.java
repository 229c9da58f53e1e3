package app.core2;

/** Names worker threads: a prefix and the thread's index. */
public final class ThreadNames {
    private ThreadNames() {
    }

    public static String format(int index, String prefix) {
        return prefix + index;
    }
}
