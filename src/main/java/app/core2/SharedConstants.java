package app.core2;

/** A constant read by classes whose static set-up must run after this one's. */
public final class SharedConstants {
    public static final int INIT_VALUE = 0;

    private SharedConstants() {
    }
}
