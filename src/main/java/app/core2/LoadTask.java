/*
 * Reports a load result for the most recent media period. It looks up the owner's listener as a
 * MediaEventReporter, picks the last candidate of that reporter's match resolver, and sends event
 * 1006 with the stored result code and offsets.
 */
package app.core2;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class LoadTask implements Runnable {
    public final HandlerHolder2 owner;
    public final int resultCode;
    public final long startOffset;
    public final long endOffset;

    public LoadTask(HandlerHolder2 owner, int resultCode, long startOffset, long endOffset) {
        this.owner = owner;
        this.resultCode = resultCode;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final void run() {
        HandlerHolder2 holder = this.owner;
        int n = this.resultCode;
        long l = this.startOffset;
        long l2 = this.endOffset;
        MediaEventReporter reporter = (MediaEventReporter) holder.listener;
        MatchResolver matcher = reporter.matchResolver;
        MediaPeriodId2 periodId;
        // With no candidates, the event is sent for a null period id.
        if (matcher.candidates.isEmpty()) {
            periodId = null;
        } else {
            // take the last candidate
            ImmutableList candidates = matcher.candidates;
            Object last;
            // A List gives the last element by index; otherwise the iterator is walked until
            // hasNext is false, keeping the last value read.
            if (candidates instanceof List) {
                if (candidates.isEmpty()) {
                    throw new NoSuchElementException();
                }
                last = candidates.get(candidates.size() - 1);
            } else {
                Iterator iterator = candidates.iterator();
                ByteIterator readOnlyIterator;
                do {
                    readOnlyIterator = (ByteIterator) iterator;
                    last = readOnlyIterator.next();
                } while (readOnlyIterator.hasNext());
            }
            periodId = (MediaPeriodId2) last;
        }
        Owner2 context;
        // The event context is computed once and shared by sendEvent and the LongConsumer payload.
        reporter.sendEvent(context = reporter.eventForPeriod(periodId), 1006, new LongConsumer(context, n, l, l2));
    }
}
