/*
 * Produces a value on demand according to kind: 0 wraps the source provider's response info in a
 * PlaybackSessionHolder, 1 wraps a provided value in a new Holder, and any other kind unwraps an
 * existing Holder.
 */
package app.core2;

public final class DelegatingSupplier implements Supplier2 {
    public final int kind;
    public final Object source;

    public DelegatingSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Any kind other than 0 or 1 falls to the default branch, which casts source to Holder and
        // throws ClassCastException if it is anything else.
        switch (kind) {
            case 0: {
                return new PlaybackSessionHolder(((ObjectProvider) ((Provider2) source)).getResponseInfo());
            }
            case 1: {
                return new Holder(((ProvidedValue) ((Provider2) source).get()).value);
            }
            default: {
                return ((Holder) source).value;
            }
        }
    }
}
