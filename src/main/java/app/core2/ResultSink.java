package app.core2;

/** A JavaScript engine's message side: listeners registered by name, and the JSON, map and string messages it takes. */
public interface ResultSink extends JsonEventListener {
    void addListener(String name, MessageHandler handler);

    void removeListener(String name, MessageHandler handler);
}
