package app.core2;

import java.util.concurrent.ConcurrentHashMap;

/** The ad loader's requests to its page that wait for an answer, under their request ids. */
public class MessageQueue {
    public final ConcurrentHashMap<String, FutureCallbackAdapter> pending = new ConcurrentHashMap<>();

    public final void register(String requestId, FutureCallbackAdapter callback) {
        this.pending.put(requestId, callback);
    }
}
