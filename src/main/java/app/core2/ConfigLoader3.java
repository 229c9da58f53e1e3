package app.core2;

/** Keeps the listener that the ad SDK's settings hand their application context to once ConfigKeys.init runs. */
public final class ConfigLoader3 {
    public static volatile ConfigListener listener;

    public static void register(ConfigListener configListener) {
        listener = configListener;
    }

    private ConfigLoader3() {
    }
}
