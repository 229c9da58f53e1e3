package app.core2;

/** The future of a web view being made: it answers the view once its page has loaded, or the failure that stopped it. */
public class ObjectNotifier extends Completer {
    public final Object value;

    public ObjectNotifier(Object value) {
        this.value = value;
    }

    public final void notifyValue() {
        set(value);
    }

    public final void notifyError(Throwable error) {
        setException(error);
    }
}
