package app.core2;

/** Hands out the ads runtime's synchronized state (the settings service's last part, AppComponentFactory). */
public class AdsContainerProvider implements Provider3 {
    public final ConfigSynchronizer synchronizer;

    public AdsContainerProvider(ConfigSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public ConfigSynchronizer get() {
        return this.synchronizer;
    }
}
