package app.core2;

public final class ProgressTask implements Runnable {
    public final Owner3 owner;
    public final int delta;

    public ProgressTask(Owner3 owner, int delta, long timeMs) {
        this.owner = owner;
        this.delta = delta;
    }

    @Override
    public final void run() {
        PlayerHolder2 player = (PlayerHolder2) owner.holder;
        ((PlayerImpl2)player).queuedCount = ((PlayerImpl2)player).queuedCount + delta;
    }

}
