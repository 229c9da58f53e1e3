package app.core2;

/** A player's audio-attributes event for the analytics listener. */
public final class AudioAttributesEvent implements ResultCallback2 {
    public final Owner2 event;
    public final AudioInfo audioInfo;

    public AudioAttributesEvent(Owner2 event, AudioInfo audioInfo) {
        this.event = event;
        this.audioInfo = audioInfo;
    }

    @Override
    public final void onResult(Object listener) {
        // the analytics listener takes no call for this event
    }
}
