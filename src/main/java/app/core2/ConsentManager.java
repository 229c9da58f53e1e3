package app.core2;

/** Keeps whether consent is given, as ConsentCallback tells it. */
public class ConsentManager {
    public boolean enabled;

    public final void onEnabled() {
        this.enabled = true;
    }

    public static void onDisabled(ConsentManager manager) {
        manager.enabled = false;
    }
}
