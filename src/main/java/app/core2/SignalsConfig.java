package app.core2;

/**
 * The signal service's settings, as SignalsBuilder builds them (an ImageState): its version (name), whether the
 * advertising id is read (primary) and a second flag that SignalService sets on (secondary).
 */
public abstract class SignalsConfig {
    public abstract String name();

    public abstract boolean isPrimary();

    public abstract boolean isSecondary();

    public boolean isEnabled() {
        return isPrimary();
    }
}
