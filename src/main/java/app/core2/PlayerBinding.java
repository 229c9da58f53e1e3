package app.core2;

/** Binds the analytics reporter to the player it reports on, for the reporter's listener set. */
public final class PlayerBinding {
    public final MediaEventReporter reporter;
    public final PlayerInterface player;

    public PlayerBinding(MediaEventReporter reporter, PlayerInterface player) {
        this.reporter = reporter;
        this.player = player;
    }
}
