/*
 * Iterator adapter that wraps each String from a delegate in a StringValue.
 */
package app.expr;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final Iterator delegate;

    public StringIterator(Iterator it) {
        this.delegate = it;
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final Object next() {
        // A non-String element fails the cast; remove is not overridden, so Iterator's default
        // throws UnsupportedOperationException.
        return new StringValue((String) this.delegate.next());
    }
}
