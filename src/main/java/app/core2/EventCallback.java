package app.core2;

/** Told the outcome of a future: its value, or the failure it ended with. */
public interface EventCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
