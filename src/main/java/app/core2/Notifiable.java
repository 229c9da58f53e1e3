package app.core2;

/** Told when a yes-or-no state changes (enabled, done, connected). */
public interface Notifiable {
    void onStateChanged(boolean state);
}
