package app.core2;

/** Tells a state listener of a token's change: kind 0 its track, 3 its timeline. */
public final class TrackEvent implements Accepter {
    public final Token token;
    public final int kind;

    public TrackEvent(Token token, int kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        if (this.kind == 3) {
            ((StateListener2) listener).onTimelineChanged(this.token);
        } else {
            ((StateListener2) listener).onTrackChanged(this.token);
        }
    }
}
