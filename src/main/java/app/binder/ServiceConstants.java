package app.binder;

/** Constants of the binder services; VERSION is read before a request is written. */
public final class ServiceConstants {
    public static final int VERSION = 0;

    private ServiceConstants() {
    }
}
