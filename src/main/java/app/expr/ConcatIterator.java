/*
 * Yields every element of the first iterator and then every element of the second, each wrapped in
 * a StringValue. Elements of the first must be Integers and become their decimal text; elements of
 * the second must be Strings.
 */
package app.expr;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    @Override
    public final boolean hasNext() {
        if (this.first.hasNext()) {
            return true;
        }
        return this.second.hasNext();
    }

    @Override
    public final Object next() {
        StringValue stringValue;
        if (this.first.hasNext()) {
            Object next = this.first.next();
            ((Integer) next).intValue();
            stringValue = new StringValue(next.toString());
        } else if (this.second.hasNext()) {
            stringValue = new StringValue((String) this.second.next());
        } else {
            throw new NoSuchElementException();
        }
        return stringValue;
    }

    public ConcatIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }
}
