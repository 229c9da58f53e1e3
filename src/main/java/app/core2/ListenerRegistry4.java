/*
 * Callback interface for a media period that has finished preparing and for a loader that asks to
 * continue loading.
 */
package app.core2;

public interface ListenerRegistry4 {

    void onChildPrepared(MediaPeriod period);

    void onContinueLoadingRequested(SequenceableLoader loader);
}
