package app.core2;

import java.util.Iterator;

/** Cuts text into pieces of at most 4000 characters, the most a log line holds. */
public final class DefaultSplitter implements SplitStrategy {
    @Override
    public final Iterator split(Owner3 owner, CharSequence input) {
        return new OffsetIterator(owner, input);
    }
}
