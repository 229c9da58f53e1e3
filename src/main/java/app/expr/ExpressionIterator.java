/*
 * Walks an ArrayValue from index 0 upward, yielding each element through getElement. Because the
 * length is re-read on every call, the walk follows an array whose length changes.
 */
package app.expr;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ExpressionIterator
implements Iterator {
    public final ArrayValue expression;
    public int index;

    public ExpressionIterator(ArrayValue arrayValue) {
        this.expression = arrayValue;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.expression.length();
    }

    @Override
    public final Object next() {
        // Past the end, next throws NoSuchElementException, with the current index passed into the
        // message, instead of returning a value.
        if (this.index >= this.expression.length()) {
            int position = this.index;
            String message = androidx.appcompat.widget.c0_2.a("V3TXntJtOll3dM3azitzVXxk24Sd\n", "GAGjvr0LGjs=\n",
                    new StringBuilder(), position);
            throw new NoSuchElementException(message);
        }
        return this.expression.getElement(this.index++);
    }
}
