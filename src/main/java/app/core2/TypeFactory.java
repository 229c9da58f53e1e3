/*
 * Singleton factory mapping a source name to a buffer source. Two known names get dedicated
 * implementations, and any other name, null included, yields a SkipBufferOperation that carries
 * the name.
 */
package app.core2;

public final class TypeFactory extends BufferSourceFactory {
    public static final TypeFactory INSTANCE = new TypeFactory();

    @Override // app.core2.BufferSourceFactory
    public final BufferSource create(String str) {
        if (StringTable.MessageBuilder.decode("", "").equals(str)) {
            return new StandardBufferSource();
        }
        if (StringTable.MessageBuilder.decode("", "").equals(str)) {
            return new TimeSeriesRecord();
        }
        return new SkipBufferOperation(str);
    }
}
