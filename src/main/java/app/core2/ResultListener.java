package app.core2;

/** Told when the signal service has collected a request's signals (CoreRemoteService, under the retained policy). */
public interface ResultListener {
    void onSignalsCollected();
}
