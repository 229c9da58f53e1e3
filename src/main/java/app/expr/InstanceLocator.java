package app.expr;

/** Makes new instances of a message from its default instance. */
public final class InstanceLocator {
    public static final InstanceLocator defaultInstance = new InstanceLocator();
    public static final InstanceLocator reflectedInstance = new InstanceLocator();

    public final Object newInstance(Object defaultMessage) {
        return ((GeneratedMessage) defaultMessage).newMutableInstance();
    }
}
