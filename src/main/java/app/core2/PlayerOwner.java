package app.core2;

/** What owns a player: the player it posts its tasks to. */
public final class PlayerOwner {
    public final PlayerStateHolder holder;

    public PlayerOwner(PlayerStateHolder holder) {
        this.holder = holder;
    }
}
