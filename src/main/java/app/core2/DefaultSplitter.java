package app.core2;

import java.util.Iterator;

/** Splits long log messages into chunks of at most 4000 characters. */
public final class DefaultSplitter implements Splitter {
    @Override
    public Iterator split(Owner3 owner, CharSequence input) {
        return new OffsetIterator(owner, input);
    }
}
