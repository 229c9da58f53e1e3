/*
 * Abstract base that is both a RemoteStub2 and Configurable, and always hands null to the
 * superclass constructor.
 */
package app.core2;

public abstract class BaseOptions
        extends RemoteStub2
        implements Configurable {
    public static final int NO_FLAGS = 0;

    protected BaseOptions() {
        super(null);
    }
}
