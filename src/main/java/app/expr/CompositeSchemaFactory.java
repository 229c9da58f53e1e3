/*
 * Delegates schema creation to whichever of its first two strategies reports support for a class.
 */
package app.expr;

import app.text.StringDecoder;

public final class CompositeSchemaFactory implements EngineStrategy {
    /**
     * Must hold at least two strategies, since both loops index slots 0 and 1 without checking the
     * length; slot 0 wins when both accept a class.
     */
    public final EngineStrategy[] factories;

    public CompositeSchemaFactory(EngineStrategy... factories) {
        this.factories = factories;
    }

    /**
     * Returns the schema from the first supporting strategy; when neither accepts the class,
     * throws UnsupportedOperationException naming it.
     */
    public final ProtoMetadata createSchema(Class cls) {
        EngineStrategy[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            EngineStrategy engineStrategy = factories[i];
            if (engineStrategy.isSupported(cls)) {
                return engineStrategy.createSchema(cls);
            }
        }
        throw new UnsupportedOperationException(StringDecoder.decode("", "").concat(cls.getName()));
    }

    /**
     * True as soon as either of the first two strategies accepts the class.
     */
    public final boolean isSupported(Class cls) {
        EngineStrategy[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
