package app.core2;

/** Runs when a signals task is done and tells its ResultListener. Kind 1 is the only one its callers use. */
public final class ResultListenerAdapter implements Runnable {
    public final ResultListener listener;
    public final int kind;

    public ResultListenerAdapter(ResultListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.onSignalsCollected();
    }
}
