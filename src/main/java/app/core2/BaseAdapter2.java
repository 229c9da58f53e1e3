/*
 * Abstract base that constructs its RemoteStub2 parent with a null argument and exposes a
 * DEFAULT_FLAGS constant of zero.
 */
package app.core2;

public abstract class BaseAdapter2 extends RemoteStub2 implements BundleCallback2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseAdapter2() {
        super(null);
    }
}
