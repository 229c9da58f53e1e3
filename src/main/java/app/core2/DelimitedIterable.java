/*
 * Iterable that splits the input lazily through the owner's splitter on every iterator call, and
 * prints the pieces in brackets separated by a delimiter.
 */
package app.core2;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import stringtable.MessageBuilder;

public final class DelimitedIterable implements Iterable{
    public final Owner3 strategy;
    public final CharSequence input;
    public DelimitedIterable(Owner3 strategy, CharSequence input) {
        this.strategy = strategy;
        this.input = input;
    }

    /**
     * Each call splits the input again, so toString and every loop get a fresh iterator.
     */
    @Override
    public final Iterator iterator() {
        return ((SplitStrategy) this.strategy.splitter).split(strategy, input);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        Iterator it = iterator();
        // Pieces "a" and "b" print as "[a", then the delimiter, then "b]"; no pieces give "[]"; a
        // null piece throws.
        try {
            String delim = MessageBuilder.build("", "");
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append(delim);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // A StringBuilder never throws IOException through Appendable, so this catch only
            // satisfies the checked signature.
            throw new AssertionError(e);
        }
        sb.append(']');
        return sb.toString();
    }
}
