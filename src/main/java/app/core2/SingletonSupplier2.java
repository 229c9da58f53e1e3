/*
 * Returns one of two objects chosen by type: 0 gives the shared SharedDefaults instance after a
 * null check, any other value a new ConfigPair of a decoded name with PRIMARY and SECONDARY.
 */
package app.core2;

import app.text.StringDecoder;

public final class SingletonSupplier2 implements Provider3
{
    public final int type;


    @Override
    public final Object get()
    {
        switch (type)
        {
            case 0:
            {
                SharedDefaults k = SharedDefaults.INSTANCE;
                CodecUtil.checkNotNull(k);
                return k;
            }
            default:
                return new ConfigPair(StringDecoder.decode("", ""), TaskType.PRIMARY, TaskType.SECONDARY);
        }
    }


    public SingletonSupplier2(final int type)
    {
        this.type = type;
    }
}
