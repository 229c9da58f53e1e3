// Stand-in for the listener interface of the media player core's engine (PlayerEngine), which the first commit
// doesn't hold: what PlayerEventHandler tells each listener as the engine's messages come in.
package app.core2;

public interface PlayerEventListener {
    void onErrorCode(int errorCode);

    void onOpened();

    void onDestroyed();

    void onReady();

    void onResumed();

    void onClosed();

    void onEvent(WrappedException2 error);
}
