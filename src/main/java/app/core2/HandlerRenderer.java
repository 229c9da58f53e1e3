/*
 * Renderer built on BaseRenderer that also acts as an Android Handler callback, giving it a place
 * to receive messages posted to a Handler.
 */
package app.core2;

import android.os.Handler;
import android.os.Message;

public final class HandlerRenderer extends BaseRenderer implements Handler.Callback {

    @Override
    public final int supportsFormat(MediaFormat2 format) {
        throw null;
    }

    @Override
    public final String getTrackName() {
        throw null;
    }

    @Override
    public final boolean handleMessage(Message message) {
        throw null;
    }

    @Override
    public final void onDisabled() {
        throw null;
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        throw null;
    }

    @Override
    public final void renderTo(long positionUs, long elapsedRealtimeUs) {
        throw null;
    }

    @Override
    public final void renderOutput(long positionUs, long elapsedRealtimeUs) {
        throw null;
    }

    @Override
    public final boolean isReady() {
        throw null;
    }

    @Override
    public final boolean isEnded() {
        throw null;
    }

    /**
     * The class is final, so this protected constructor is reachable only from this package; it
     * passes 0 to the base renderer constructor.
     */
    protected HandlerRenderer() {
        super(0);
    }
}
