/*
 * Supplies source.index as an Integer, reading the field again on every get.
 */
package app.core2;

public final class IntegerSupplier implements Provider3
{
    public final IndexedConsumer source;


    @Override
    public final Integer get()
    {
        return source.index;
    }


    public IntegerSupplier(final IndexedConsumer source)
    {
        this.source = source;
    }
}
