// Stands in for the ads runtime's synchronized state's listener on the ad settings (SessionStub adds it, kind 3): a
// change would be synced with the ad service, which is absent here, so it runs idle.
package app.core2;

public final class SyncListener implements Runnable {
    public final ConfigSynchronizer synchronizer;
    public final int kind;

    public SyncListener(ConfigSynchronizer synchronizer, int kind) {
        this.synchronizer = synchronizer;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
