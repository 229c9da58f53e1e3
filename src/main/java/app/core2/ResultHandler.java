/*
 * Casts each result to Playable and handles it on the default background executor.
 */
package app.core2;

public final class ResultHandler implements Callback3 {
    @Override
    public final void onResult(Object object) {
        Playable playable = (Playable) object;
        BackgroundExecutors.defaultExecutor.execute(new ResultRunnable(this, playable, 1));
    }
}
