/*
 * Runnable that pushes one boolean into the player state reached through the notifier's listener,
 * which must be a VideoSurfaceListener.
 */
package app.core2;

public final class FlagUpdateTask implements Runnable {

    public final Notifier notifier;

    public final boolean value;

    public FlagUpdateTask(Notifier notifier, boolean value) {
        this.notifier = notifier;
        this.value = value;
    }

    @Override
    public final void run() {
        Notifier notifier = this.notifier;
        boolean value = this.value;
        Marker4 marker4 = notifier.listener;
        // reading the field makes sure MediaUtil is initialized
        int sdkVersion = MediaUtil.sdkVersion;
        PlayerStateHolder playerStateHolder = ((VideoSurfaceListener) marker4).player;
        // Only a real change is stored and announced, so repeated posts of the same value notify
        // nobody. Event 23 is queued and then flushed at once.
        if (playerStateHolder.flag != value) {
            playerStateHolder.flag = value;
            PlayerListenerSet listeners = playerStateHolder.listeners;
            listeners.queueEvent(23, new BooleanConsumer(value));
            listeners.flushEvents();
        }
    }
}
