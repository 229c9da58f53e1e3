/*
 * Bridges one mediation adapter load to a Completer: a success call completes it with null, three
 * failure calls complete it exceptionally with a CodedException2, and every other override is
 * empty.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.AdErrorParcel;

/**
 * The listener AdapterAdLoader attaches to a mediation adapter's listener for one load: the adapter's loaded call
 * completes the load's future, its failure calls fail it with the adapter's code and message; other calls are ignored.
 */
public final class AdapterCallback extends ServiceStub {
    public final AdSessionHandles adapterEntry;
    /**
     * The Completer whose future this callback settles; it is the only state any method here
     * touches.
     */
    public final Completer completer;

    public AdapterCallback(AdSessionHandles adapterEntry, Completer completer) {
        this.adapterEntry = adapterEntry;
        this.completer = completer;
    }

    /**
     * Success path: sets the future's value to null, so waiters see completion with no result
     * object.
     */
    @Override
    public final void rewind() throws RemoteException {
        this.completer.set(null);
    }

    @Override
    public final void addListener(AdErrorParcel error) throws RemoteException {
        // Copies the parcel's code and message into the exception; for example, code 3 with
        // message "No fill" fails the future with CodedException2(3, "No fill").
        this.completer.setException(new CodedException2(error.code, error.message));
    }

    @Override
    public final void sendCustomAction(int code, String message) throws RemoteException {
        this.completer.setException(new CodedException2(code, message));
    }

    /**
     * Failure with only a code: the message passed on is null.
     */
    @Override
    public final void seekTo(int code) throws RemoteException {
        this.completer.setException(new CodedException2(code, null));
    }

    /**
     * These media and session callbacks do nothing, so they never settle the future.
     */
    @Override
    public final void setSessionInfo(RemoteSessionInfo sessionInfo) {
    }

    @Override
    public final void putString(String key, String value) {
    }

    @Override
    public final void play() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void setPlaybackState(JsonParcelable state) {
    }

    @Override
    public final void sendCommand(Command command, String value) {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void skipToNext() {
    }

    @Override
    public final void skipToPrevious() {
    }

    @Override
    public final void fastForward() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void setVolume(int value) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setMediaId(String mediaId) {
    }

    @Override
    public final void removeListener(AdErrorParcel error) {
    }
}
