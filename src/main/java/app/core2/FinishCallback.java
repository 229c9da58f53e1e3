package app.core2;

/** Releases a PendingCounter's engine once the counter is closed and no key holds it. */
public class FinishCallback implements ResultCallback8 {
    @Override
    public void onResult(Object engine) {
        if (engine instanceof Releasable) {
            ((Releasable) engine).release();
        }
    }
}
