/*
 * Consumer whose consume ignores its arguments and always throws NullPointerException through
 * throw null.
 */
package app.core2;

public final class NoOpConsumer2 implements IndexedSink, ThrowingConsumer
{
    @Override
    public final void consume(final int index, final Object value)
    {
        throw null;
    }
}
