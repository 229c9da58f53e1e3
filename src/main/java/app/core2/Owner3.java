/*
 * Builds splitters from a character predicate. create wraps an anonymous strategy whose iterator
 * scans for the next matching character and treats it as a one-character separator. split hands
 * this splitter and the input to a DelimitedIterable.
 */
package app.core2;

import java.util.Iterator;

/** A text splitter: its strategy finds where each piece ends. */
public final class Owner3 {
    public final Splitter splitter;
    public final Splitter strategy;

    public Owner3(Splitter splitter) {
        this.splitter = splitter;
        // splitter and strategy always refer to the same object.
        this.strategy = splitter;
    }

    /** A splitter that cuts at every character the matcher accepts. */
    public static Owner3 create(final CharPredicate separator) {
        return new Owner3(new SplitStrategy() {
            @Override
            public Iterator split(Owner3 owner, CharSequence input) {
                return new SplittingIterator(owner, input) {
                    @Override
                    public int findSeparatorStart(int start) {
                        // Scans forward from start and returns the first matching index, or -1
                        // when no later character matches.
                        for (int i = start; i < this.input.length(); i++) {
                            if (separator.matches(this.input.charAt(i))) {
                                return i;
                            }
                        }
                        return -1;
                    }

                    @Override
                    public int findSeparatorEnd(int separatorStart) {
                        // Separators are exactly one character wide. For example, splitting "a,b"
                        // on ',' gives a separator start of 1 and an end of 2.
                        return separatorStart + 1;
                    }
                };
            }
        });
    }

    /**
     * Same result as create and onSeparator; all three build an identical splitter.
     */
    public static Owner3 forMatcher(CharPredicate separator) {
        return create(separator);
    }

    public static Owner3 onSeparator(CharPredicate separator) {
        return create(separator);
    }

    public final Iterable split(CharSequence input) {
        return new DelimitedIterable(this, input);
    }
}
