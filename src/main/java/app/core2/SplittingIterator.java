/*
 * Lazy iterator over the pieces of a character sequence split at separators that subclasses
 * locate. hasNext computes the next piece into current, and next hands it out and resets the state
 * so the following hasNext computes another. Subclasses supply findSeparatorStart, giving where
 * the next separator begins when searched from a position or -1 when none is left, and
 * findSeparatorEnd, giving the index just past it. limit caps how many pieces are cut, with the
 * last one taking the rest of the input.
 */
package app.core2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

public abstract class SplittingIterator implements Iterator {
    @CheckForNull
    public String current;
    public final CharSequence input;
    /**
     * States: 1 a piece is ready, 2 not yet computed, 3 finished, 4 computing; since hasNext sets
     * 4 while working, a re-entrant call, e.g. from a subclass's search method, throws
     * IllegalStateException.
     */
    public int state = 2;
    /**
     * Counted down per piece; once it is 1, the next piece runs to the end of the input.
     */
    public int limit = Integer.MAX_VALUE;
    /**
     * Search position for the next piece; -1 once the input is used up.
     */
    public int start = 0;

    /**
     * The owner argument is not stored.
     */
    public SplittingIterator(Owner3 owner, CharSequence input) {
        this.input = input;
    }

    public abstract int findSeparatorEnd(int i);

    public abstract int findSeparatorStart(int i);

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int state = this.state;
        if (state == 4) {
            throw new IllegalStateException();
        }
        if (state == 0) {
            throw null;
        }
        switch (state - 1) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                CharSequence charSequence = this.input;
                int nextStart = this.start;
                String next = null;
                while (true) {
                    // nextStart stays at the piece's start while start moves forward as separators
                    // are found.
                    int offset = this.start;
                    if (offset == -1) {
                        this.state = 3;
                        break;
                    }
                    int end = findSeparatorStart(offset);
                    int newStart;
                    if (end == -1) {
                        end = charSequence.length();
                        this.start = -1;
                        newStart = -1;
                    } else {
                        newStart = findSeparatorEnd(end);
                        this.start = newStart;
                    }
                    // A separator ending where the piece starts would give an empty piece and no
                    // progress, so the search moves one character on and tries again, giving up
                    // past the end; with such a match at 0, start becomes 1.
                    if (newStart == nextStart) {
                        newStart++;
                        this.start = newStart;
                        if (newStart > charSequence.length()) {
                            this.start = -1;
                        }
                        continue;
                    }
                    // Character reads whose results are not used.
                    if (nextStart < end) {
                        charSequence.charAt(nextStart);
                    }
                    if (nextStart < end) {
                        charSequence.charAt(end - 1);
                    }
                    int limit = this.limit;
                    // With limit 1 the piece is stretched to the end of the input and no more
                    // follow; limit 2 on "a,b,c" split at commas yields "a" then "b,c".
                    if (limit == 1) {
                        end = charSequence.length();
                        this.start = -1;
                        if (end > nextStart) {
                            charSequence.charAt(end - 1);
                        }
                    } else {
                        this.limit = limit - 1;
                    }
                    next = charSequence.subSequence(nextStart, end).toString();
                    break;
                }
                this.current = next;
                // State 3 means the input ended with no piece, so current is null and false is
                // returned.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            // Back to 2 so the following hasNext computes a fresh piece.
            this.state = 2;
            String next = this.current;
            this.current = null;
            return next;
        }
        throw new NoSuchElementException();
    }
}
