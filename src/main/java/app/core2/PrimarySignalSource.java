package app.core2;

/** The schema source of the generated lite messages (every ProtoBase): their schemas stand in SchemaRegistry. */
public final class PrimarySignalSource implements SignalSource {
    public static final PrimarySignalSource INSTANCE = new PrimarySignalSource();

    @Override
    public final boolean isSupported(Class clazz) {
        return ProtoBase.class.isAssignableFrom(clazz);
    }

    @Override
    public final Schema schemaFor(Class clazz) {
        return SchemaRegistry.INSTANCE.schemaFor(clazz);
    }
}
