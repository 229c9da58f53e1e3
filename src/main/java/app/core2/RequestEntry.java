/*
 * An immutable triple of an EntrySource, an index and a value, each set once in the constructor.
 */
package app.core2;

public final class RequestEntry {
    public final EntrySource source;
    public final int index;
    public final Object value;

    public RequestEntry(EntrySource source, int index, Object value) {
        this.source = source;
        this.index = index;
        this.value = value;
    }
}
