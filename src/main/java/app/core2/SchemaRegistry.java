package app.core2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The schema of each message class. A schema is laid out from the message's info string, which is hidden in this
 * build, so none is registered at start: a class without one is unsupported.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap<Class, Schema> schemas = new ConcurrentHashMap<>();

    public final Schema schemaFor(Class cls) {
        Schema schema = this.schemas.get(cls);
        if (schema == null) {
            throw new UnsupportedOperationException("No schema for " + cls.getName());
        }
        return schema;
    }
}
