package app.expr;

import app.text.StringDecoder;

/**
 * Schema strategy that supports no class, and whose createSchema always throws
 * IllegalStateException.
 */
public final class NullSchemaFactory implements EngineStrategy {
    public final boolean isSupported(Class cls) {
        return false;
    }

    public final ProtoMetadata createSchema(Class cls) {
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
