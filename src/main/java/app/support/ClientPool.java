package app.support;

/** Holds the service connector that the ad request manager hands its signal and report requests to. */
public final class ClientPool {
    public final Object target;
    public final int size;

    public ClientPool(Object target, int size) {
        this.target = target;
        this.size = size;
    }
}
