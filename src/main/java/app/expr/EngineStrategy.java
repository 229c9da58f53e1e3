package app.expr;

/** Finds the message info of the message classes it knows. */
public interface EngineStrategy {
    boolean isSupported(Class cls);

    ProtoMetadata createSchema(Class cls);
}
