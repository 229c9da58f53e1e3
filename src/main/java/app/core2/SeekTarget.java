package app.core2;

/** The owner of a player that a DeferredSeekTask seeks once it runs. */
public final class SeekTarget {
    public final PlayerEngine player;

    public SeekTarget(PlayerEngine player) {
        this.player = player;
    }
}
