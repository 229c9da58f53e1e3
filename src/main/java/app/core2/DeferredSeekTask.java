/*
 * Runnable that, when run, seeks the owner's player with the stored force flag and time; the
 * player is read at run time.
 */
package app.core2;

public final class DeferredSeekTask implements Runnable {
    public final SeekTarget owner;
    public final boolean force;
    public final long timeMillis;

    public DeferredSeekTask(SeekTarget owner, boolean force, long timeMillis) {
        this.owner = owner;
        this.force = force;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        this.owner.player.seek(this.force, this.timeMillis);
    }
}
