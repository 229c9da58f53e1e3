/*
 * Builds a TransferStats on every get from a clock, the session state and the content id, giving
 * each one a new id taken from the counter held by the session state.
 */
package app.core2;

import app.time.Clock;

import java.math.BigInteger;

public final class SessionFactory implements Provider3
{
    public final Supplier requestProvider;
    public final Supplier configProvider;
    public final Supplier contextProvider;


    @Override
    public final Object get()
    {
        final Clock clock = (Clock)requestProvider.get();
        // configProvider and contextProvider must be the concrete types they are cast to, or a
        // ClassCastException is thrown.
        final SessionState state = ((SessionStateAdapter)configProvider).get();
        final String identifier = ((ConfigProvider5)contextProvider).get().contentId;
        final IdCounter counter = state.counter;
        String id;
        // Take the current id and advance the shared counter.
        synchronized (counter)
        {
            // Locking on the counter keeps concurrent calls from getting the same id. Example:
            // with next at 7, the call gets "7", next becomes 8 and last holds "7".
            id = counter.next.toString();
            counter.next = counter.next.add(BigInteger.ONE);
            counter.last = id;
        }
        return new TransferStats(clock, state, id, identifier);
    }


    public SessionFactory(final Supplier requestProvider, final Supplier configProvider, final Supplier contextProvider)
    {
        this.requestProvider = requestProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }
}
