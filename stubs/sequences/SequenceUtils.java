// Stand-in for Kotlin's Sequence.constrainOnce under a minified name (sequences.SequenceUtils).
package sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.sequences.Sequence;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** The sequence, iterable once only (a reader's lines can't be read twice). */
    public static ItemSequence wrap(final Sequence source) {
        final AtomicBoolean used = new AtomicBoolean();
        return new ItemSequence() {
            @Override
            public Iterator iterator() {
                if (used.getAndSet(true)) {
                    throw new IllegalStateException("This sequence can be consumed only once.");
                }
                return source.iterator();
            }
        };
    }
}
