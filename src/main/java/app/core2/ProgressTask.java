package app.core2;

public final class ProgressTask implements Runnable {
    public final PlayerOwner owner;
    public final int delta;

    public ProgressTask(PlayerOwner owner, int delta, long timeMs) {
        this.owner = owner;
        this.delta = delta;
    }

    @Override
    public final void run() {
        PlayerStateHolder player = (PlayerStateHolder) owner.holder;
        ((PlayerStateHolder)player).queuedCount = ((PlayerStateHolder)player).queuedCount + delta;
    }

}
