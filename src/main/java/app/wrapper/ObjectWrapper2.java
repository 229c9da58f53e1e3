package app.wrapper;

/** Wraps an object of this process in an ObjectWrapper; unwrap gives it back. */
public final class ObjectWrapper2<T> extends ObjectWrapper.Stub {
    private final T wrapped;

    public ObjectWrapper2(T wrapped) {
        this.wrapped = wrapped;
    }

    /** The object that wrapper holds; only a wrapper made in this process holds one. */
    public static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof ObjectWrapper2) {
            return ((ObjectWrapper2) wrapper).wrapped;
        }
        if (wrapper.asBinder() instanceof ObjectWrapper2) {
            return ((ObjectWrapper2) wrapper.asBinder()).wrapped;
        }
        throw new IllegalArgumentException("Not a wrapper made in this process: " + wrapper.asBinder());
    }
}
