/*
 * Builds message metadata for generated message classes by asking each class's default instance
 * for it with dynamicMethod request 3.
 */
package app.expr;

/** Gives the message info of generated messages: their default instance builds it. */
public final class GeneratedStrategy implements EngineStrategy {
    public static final GeneratedStrategy INSTANCE = new GeneratedStrategy();

    @Override
    public final boolean isSupported(Class cls) {
        return GeneratedMessage.class.isAssignableFrom(cls);
    }

    @Override
    public final ProtoMetadata createSchema(Class cls) {
        // Rejects any class outside the GeneratedMessage hierarchy before a default instance is
        // looked up.
        if (!isSupported(cls)) {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
        // getDefaultInstance may initialize the class or throw IllegalStateException; ItemType
        // answers this request by throwing UnsupportedOperationException.
        return (ProtoMetadata) GeneratedMessage.getDefaultInstance(cls).dynamicMethod(3);
    }
}
