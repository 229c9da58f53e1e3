package app.core2;

/** Finds the schema of the message classes it knows (see CompositeSchemaFactory, which asks several in turn). */
public interface SignalSource {
    boolean isSupported(Class clazz);

    Schema schemaFor(Class clazz);
}
