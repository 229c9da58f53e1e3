package app.core2;

/** Releases the JavaScript engine ResultHandler hands it, off the caller's thread. */
public final class ResultRunnable implements Runnable {
    public final ResultHandler owner;
    public final Playable playable;
    public final int kind;

    public ResultRunnable(ResultHandler owner, Playable playable, int kind) {
        this.owner = owner;
        this.playable = playable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        playable.release();
    }
}
