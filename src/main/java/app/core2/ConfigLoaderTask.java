package app.core2;

/** Applies the stored ad configuration to the config loader on its executor (run when the settings change). */
public class ConfigLoaderTask implements Runnable {
    public final int kind;
    public final Object target;

    public ConfigLoaderTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((ConfigLoader2) this.target).applyConfig();
    }
}
