/*
 * Background task that sets the shared listener's payload to null and returns null as its result.
 */
package app.core2;

public final class ClearTaskRunner extends AsyncCallbackTask {
    public ClearTaskRunner(EventDispatcher outerThis) {
        super(outerThis);
    }

    @Override
    public final Object doInBackground(Object... params) {
        this.listener.payload = null;
        return null;
    }
}
