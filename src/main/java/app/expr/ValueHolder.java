/*
 * Holds one androidx ArrayMap given at construction, exposed as a final field.
 */
package app.expr;

public final class ValueHolder {
    public final androidx.collection.ArrayMap local;

    public ValueHolder(androidx.collection.ArrayMap local) {
        this.local = local;
    }
}
