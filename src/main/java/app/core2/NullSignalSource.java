package app.core2;

/** The schema source used when the full-descriptor one can't be loaded: it supports no class. */
public class NullSignalSource implements SignalSource {
    @Override
    public boolean isSupported(Class clazz) {
        return false;
    }

    @Override
    public Schema schemaFor(Class clazz) {
        throw new IllegalStateException(clazz.getName());
    }
}
