/*
 * Adapts ControlStub commands onto a SynchronizedListenerHolder.VideoListener. resume calls
 * onVideoEnd, stop calls onVideoPause and ping calls onVideoPlay, while pause and setMuted only
 * check that the listener is non-null.
 */
package app.remote2;

import java.util.Objects;

import app.ads2.SynchronizedListenerHolder;

public final class AdListenerAdapter extends ControlStub {
    public final SynchronizedListenerHolder.VideoListener listener;

    @Override public void pause() {
        Objects.requireNonNull(listener);
    }

    @Override public void resume() {
        listener.onVideoEnd();
    }

    @Override public void stop() {
        listener.onVideoPause();
    }

    @Override public void ping() {
        listener.onVideoPlay();
    }

    @Override public void setMuted(boolean z) {
        Objects.requireNonNull(listener);
    }

    public AdListenerAdapter(SynchronizedListenerHolder.VideoListener videoListener) {
        listener = videoListener;
    }
}
