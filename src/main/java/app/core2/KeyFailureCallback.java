package app.core2;

/** Fails a key of a PendingCounter when the counter's engine fails. */
public class KeyFailureCallback implements ResultFallback {
    public final OnceRunner key;

    public KeyFailureCallback(OnceRunner key) {
        this.key = key;
    }

    @Override
    public void handle() {
        this.key.fail();
    }
}
