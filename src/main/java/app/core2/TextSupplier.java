/*
 * Serves the source's label through both get and getText, reading it afresh on each call and
 * passing it through CodecUtil.checkNotNull first.
 */
package app.core2;

public final class TextSupplier implements Supplier2, Provider2 {
    public final IndexedConsumer source;

    public TextSupplier(IndexedConsumer indexedConsumer) {
        this.source = indexedConsumer;
    }

    @Override
    public final Object get() {
        String label = this.source.getLabel();
        CodecUtil.checkNotNull(label);
        return label;
    }

    public final String getText() {
        String label = this.source.getLabel();
        CodecUtil.checkNotNull(label);
        return label;
    }
}
