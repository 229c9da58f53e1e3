package app.util;

/** Work a settings store hands to the background executor; kind 0: start the store's screen watcher if it may run. */
public final class ParcelData implements Runnable {
    public final Object target;
    public final int kind;

    public ParcelData(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((SettingsStore) target).ensureWorker();
        }
    }
}
