package app.core2;

/** The system properties the SDK reads, each under its property name. */
public enum SystemPropertyKey {
    ABI("os.arch");

    public final String value;

    SystemPropertyKey(String value) {
        this.value = value;
    }
}
